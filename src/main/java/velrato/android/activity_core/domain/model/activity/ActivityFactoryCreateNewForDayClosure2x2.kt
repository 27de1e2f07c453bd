/*
 * Wraps createNewForDayAsync as a suspend function over (definition id, order) pairs, building
 * each activity for one fixed timestamp.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Timestamp

class ActivityFactoryCreateNewForDayClosure2x2(
    val factory: ActivityFactory,
    val timestamp: Timestamp
) : suspend (Pair<Long, Int>) -> ActivityInfo {
    /**
     * Always copies from the last workout and uses the pair's second value as the order index.
     */
    override suspend fun invoke(activityDefinition: Pair<Long, Int>): ActivityInfo =
        factory.createNewForDayAsync(
            activityDefinitionId = activityDefinition.first,
            day = timestamp,
            copyFromLastWorkedOut = true,
            order = activityDefinition.second
        )
}
