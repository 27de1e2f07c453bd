/*
 * Loads platform-wide plan definitions changed since the stored plan definition timestamp. Every
 * page of the platform endpoint is fetched with the shared page size, then the results are mapped.
 */
package velrato.android.activity_core.domain.api.plandefinition.requester

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.fetchAllPages
import kotlinx.coroutines.CoroutineScope

class PlanDefinitionRequesterGetPlatformClosure2(
    private val requester: PlanDefinitionRequester
) : suspend (CoroutineScope) -> List<PlanDefinition> {

    override suspend fun invoke(scope: CoroutineScope): List<PlanDefinition> {
        val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION).timeInSeconds

        // Uses the same call shape as the mine request, with no club arguments.
        val jsonList = fetchAllPages(requester.maxPerPage) { page, perPage ->
            requester.activityCoreApiClient.planDefinitionApi.getPlatform(timestamp, 1, perPage, page)
        }

        // Results are returned without setting isMine, unlike the mine closure.
        return ExtensionsUtils.mapJsonList(jsonList, requester.mapper)
    }
}
