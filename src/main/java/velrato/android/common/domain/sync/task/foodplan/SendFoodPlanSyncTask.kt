/*
 * Declares a sync task for sending food plans. When subscribed, its inner SendNotifications source
 * writes a start message under the default log tag. It then builds the same OnSuccessLogTime and
 * OnSyncError handlers around its subscriber that the other food plan sync sources use.
 */
package velrato.android.common.domain.sync.task.foodplan

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class SendFoodPlanSyncTask
@Inject constructor() : SyncTask() {

    inner class SendNotifications : Single.OnSubscribe<Long> {
        override fun call(singleSubscriber: SingleSubscriber<in Long>) {
            Logger.logWithDefaultTag("Run send food plans sync task")
            val onSuccessLogTime = OnSuccessLogTime<Long>(singleSubscriber,
                    "send food plans sync task finished")
            val onSyncError = OnSyncError(singleSubscriber)
            throw NullPointerException()
        }
    }
}
