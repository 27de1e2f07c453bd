/*
 * Coroutine block that fills a shared next-order slot for a user's day from the activity
 * repository, skipping the query when a value is already present.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class ActivityFactoryCreateNewForDayAsyncClosure2x3(
    private val nextOrder: AtomicReference<Int?>,
    private val factory: ActivityFactory,
    private val userId: Long,
    private val timestamp: Timestamp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any existing value, even 0, counts as present and is kept.
        if (nextOrder.get() == null) {
            nextOrder.set(
                factory.activityRepository
                    .findNextOrderForDayAsync(userId, timestamp)
            )
        }
    }
}
