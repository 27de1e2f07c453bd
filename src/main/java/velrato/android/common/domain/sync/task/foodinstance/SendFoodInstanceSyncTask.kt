/*
 * Sync task for sending food instances. Its OnSubscribe logs a start message, then binds the
 * caller's SingleSubscriber to a finish-time logger and to the sync error handler.
 */
package velrato.android.common.domain.sync.task.foodinstance

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

class SendFoodInstanceSyncTask @Inject constructor() : SyncTask() {

    inner class SendFoodInstances : Single.OnSubscribe<Any?> {

        override fun call(foodInstanceSubscriber: SingleSubscriber<in Any?>) {

            // Logged before the subscriber is wired up, so the start shows whatever follows.
            Logger.logWithDefaultTag("Run send food instance sync task")

            OnSuccessLogTime<Any?>(foodInstanceSubscriber, "send food instance sync task finished")
            OnSyncError(foodInstanceSubscriber)

            throw NullPointerException()
        }
    }

}
