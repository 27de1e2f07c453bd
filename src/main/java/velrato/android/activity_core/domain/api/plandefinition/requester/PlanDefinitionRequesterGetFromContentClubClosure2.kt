/*
 * Loads plan definitions for one subscribed club. The sync timestamp is looked up per
 * androidSubClubId, then every page is fetched from the club endpoint and the results are mapped.
 */
package velrato.android.activity_core.domain.api.plandefinition.requester

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.fetchAllPages
import kotlinx.coroutines.CoroutineScope

class PlanDefinitionRequesterGetFromContentClubClosure2(
    private val androidSubClubId: Long,
    private val requester: PlanDefinitionRequester,
    private val sourceClubId: Long
) : suspend (CoroutineScope) -> List<PlanDefinition> {

    override suspend fun invoke(scope: CoroutineScope): List<PlanDefinition> {
        // Keyed by androidSubClubId, so each subscribed club keeps its own timestamp, separate
        // from the user's own club timestamp.
        val timestamp = CommonSyncTimestampTracker.getClubTimestamp(
            CommonSyncTimestampTracker.Options.PLAN_DEFINITION_SUBSCRIBED_CLUB,
            androidSubClubId
        ).timeInSeconds

        // sourceClubId is sent as a string in the position where the own-club request sends
        // "mine", and androidSubClubId replaces the null used there.
        val jsonList = fetchAllPages(requester.maxPerPage) { page, perPage ->
            requester.activityCoreApiClient.planDefinitionApi.getClub(timestamp, 1, perPage, page, sourceClubId.toString(), androidSubClubId)
        }

        return ExtensionsUtils.mapJsonList(jsonList, requester.mapper)
    }
}
