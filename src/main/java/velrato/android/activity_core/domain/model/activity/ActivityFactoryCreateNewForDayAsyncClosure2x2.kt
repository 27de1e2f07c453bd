/*
 * Coroutine block that, only when the deciding flag is set, fetches the most recent done activity
 * for a remote id and origin time and stores it in a shared reference.
 */
package velrato.android.activity_core.domain.model.activity

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class ActivityFactoryCreateNewForDayAsyncClosure2x2(
    private val deciding: Boolean,
    private val activity: AtomicReference<Activity?>,
    private val factory: ActivityFactory,
    private val remoteId: Long,
    private val originDateTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When false the reference is left untouched and the repository is never queried.
        if (deciding) {
            activity.set(
                factory.activityRepository
                    .findMostRecentDoneAsync(remoteId, originDateTime)
            )
        }
    }
}
