/*
 * Loads the user's own plan definitions changed since the stored mine timestamp. It fetches all
 * pages, maps them, and marks each mapped result as belonging to the user.
 */
package velrato.android.activity_core.domain.api.plandefinition.requester

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.fetchAllPages
import kotlinx.coroutines.CoroutineScope

class PlanDefinitionRequesterGetMineClosure2(
    private val requester: PlanDefinitionRequester
) : suspend (CoroutineScope) -> List<PlanDefinition> {

    override suspend fun invoke(scope: CoroutineScope): List<PlanDefinition> {
        val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE).timeInSeconds

        // fetchAllPages supplies the page number and page size to each call. Only the paging
        // values change between calls, while the timestamp and the fixed 1 stay the same.
        val jsonList = fetchAllPages(requester.maxPerPage) { page, perPage ->
            requester.activityCoreApiClient.planDefinitionApi.getMine(timestamp, 1, perPage, page)
        }

        // Every definition fetched from this endpoint belongs to the user
        return ExtensionsUtils.mapJsonList(jsonList, requester.mapper).onEach { it.isMine = true }
    }
}
