/*
 * Runs the achievement downloads as a suspend function and reports the outcome to an RxJava
 * SingleSubscriber, bridging coroutine code to the Single that AchievementSyncTask returns.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger

import kotlinx.coroutines.CoroutineScope

import rx.SingleSubscriber

class AchievementSyncTaskSyncClosure1x1(
    private val task: AchievementSyncTask,
    private val subscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    // Downloads definitions first, then instances; the success or any failure goes to the subscriber
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Logger.logWithDefaultTag("Run achievement sync task")
            task.downloadAchievementDefinitions.download()
            // Reached only if the definitions download succeeded; a failure there skips this step.
            task.downloadAchievementInstances.download()
        } catch (exception: Throwable) {
            OnSyncError(subscriber).call(exception)
            // Returns so that onSuccess is not also called after the error is reported.
            return
        }
        // Emits 0 as a fixed value; the result carries no count of downloaded items.
        subscriber.onSuccess(0L)
    }
}
