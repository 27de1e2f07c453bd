/*
 * Loads the club's plan definitions. It reads the stored club sync timestamp, pulls every page
 * from the club endpoint and maps the JSON results into PlanDefinition objects.
 */
package velrato.android.activity_core.domain.api.plandefinition.requester

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.fetchAllPages
import kotlinx.coroutines.CoroutineScope

class PlanDefinitionRequesterGetClubClosure2(
    private val requester: PlanDefinitionRequester
) : suspend (CoroutineScope) -> List<PlanDefinition> {

    override suspend fun invoke(scope: CoroutineScope): List<PlanDefinition> {
        val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB).timeInSeconds

        // Passes the literal "mine" and a null sub-club id, unlike the subscribed-club variant,
        // which passes the source club id and the sub-club id.
        val jsonList = fetchAllPages(requester.maxPerPage) { page, perPage ->
            requester.activityCoreApiClient.planDefinitionApi.getClub(timestamp, 1, perPage, page, "mine", null)
        }
        return ExtensionsUtils.mapJsonList(jsonList, requester.mapper)
    }
}
