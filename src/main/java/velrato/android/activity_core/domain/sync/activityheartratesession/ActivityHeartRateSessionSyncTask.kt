/*
 * Uploads the heart rate sessions recorded during activities as one sync step. SyncHeartRateValues
 * is the OnSubscribe handed out for this task. When subscribed, it builds a second Single from the
 * injected sendUnSyncedActivityHeartRateSession and runs it on the io scheduler. It then passes
 * that Single's success or error to the outer subscriber through OnSuccessLogTime or OnSyncError.
 */
package velrato.android.activity_core.domain.sync.activityheartratesession

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers

/**
 * The sync task that sends the heart rate values measured during activities. Heart rate sessions
 * are only sent, never downloaded.
 */
class ActivityHeartRateSessionSyncTask @Inject constructor() : SyncTask() {

    /**
     * This is lateinit, so subscribing SyncHeartRateValues before injection fills it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sendUnSyncedActivityHeartRateSession: SendUnSyncedActivityHeartRateSession

    inner class SyncHeartRateValues : Single.OnSubscribe<Any> {
        override fun call(singleSubscriber: SingleSubscriber<in Any>) {
            Logger.logWithDefaultTag("Run activity heart rate session sync task")
            val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "activity heart rate session sync task finished")
            val onError = OnSyncError(singleSubscriber)

            // The inner Single's value is dropped; only completion or an error reaches the outer
            // subscriber.
            Single.create(sendUnSyncedActivityHeartRateSession)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({ onSuccess.call() }, onError)
        }
    }
}
