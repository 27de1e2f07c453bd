/*
 * Asks the plan definition API for entries used since the stored sync timestamp and maps the
 * response list with the requester's mapper.
 */
package velrato.android.activity_core.domain.api.plandefinition.requester

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

// Fetches the plan definitions used since the last sync and maps the response with the requester's mapper.
class PlanDefinitionRequesterGetUsedClosure2(
    private val requester: PlanDefinitionRequester,
) : suspend (CoroutineScope) -> List<PlanDefinition> {
    override suspend fun invoke(scope: CoroutineScope): List<PlanDefinition> {
        // Clamps the timestamp to at least 1: a tracker value of 0 or below is sent as 1, while
        // 1700 stays 1700.
        val timestampUsed = max(1L, CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_USED).timeInMillis)
        return requester.activityCoreApiClient.planDefinitionApi
            .getUsed(timestampUsed, 1)
            .mapResponseList(requester.mapper)
    }
}
