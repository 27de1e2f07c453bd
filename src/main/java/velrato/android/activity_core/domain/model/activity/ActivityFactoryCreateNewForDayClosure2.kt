/*
 * Coroutine block that builds activity infos for several remote ids on one day. It reads the
 * user's next order for the timestamp's day once, pairs each remote id with a consecutive order
 * from there, and passes the pairs to mapNotNullParallel with a closure built from the factory and
 * timestamp.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.mapNotNullParallel
import kotlinx.coroutines.CoroutineScope

class ActivityFactoryCreateNewForDayClosure2(
    private val userWeight: UserWeight,
    private val factory: ActivityFactory,
    private val timestamp: Timestamp,
    private val originalRemoteIds: List<Long>
) : suspend (CoroutineScope) -> List<ActivityInfo> {

    override suspend fun invoke(scope: CoroutineScope): List<ActivityInfo> {
        // Read only once for the whole list. With nextOrder 5 and ids [10, 20, 30], the pairs are
        // (10,5), (20,6) and (30,7).
        val nextOrder = factory.activityRepository.findNextOrderForDayAsync(
            userId = userWeight.userId,
            timestamp = timestamp
        )

        // Each remote id gets its own order, counting up from the day's next order
        return originalRemoteIds
            .mapIndexed { index, originalRemoteId -> originalRemoteId to index + nextOrder }
            .mapNotNullParallel(
                ActivityFactoryCreateNewForDayClosure2x2(factory, timestamp)
            )
    }
}
