/*
 * Runs the coach client sync only for users with coaching features. runSync hands back a Single
 * that, once subscribed, runs the three injected steps one after another on the IO scheduler. A
 * user without coaching features gets a Single of 0 at once. Values the steps emit are ignored.
 * The caller's subscriber hears back only through OnSyncError on failure, or through
 * OnSuccessLogTime once every step has completed.
 */
package velrato.android.virtuagym.domain.sync.task.coach

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers

/**
 * Sync task for sending and pulling coach client data to sync to our backend.
 *
 * Step 1: Create new clients
 * Step 2: Update changes on existing clients
 * Step 3: Download all clients
 */
class CoachClientSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var userDetails: UserDetails

    /* Sending data to the backend */
    @Inject
    lateinit var sendUnsyncedCoachClients: SendUnsyncedCoachClients

    @Inject
    lateinit var sendUpdatedCoachClients: SendUpdatedCoachClients

    @Inject
    lateinit var downloadCoachClients: DownloadCoachClients

    inner class SyncClientCoaches : Single.OnSubscribe<Number> {

        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "coach client sync task finished")
            // Single.concat subscribes to a step only after the previous one has succeeded, so
            // updates go out after new clients are sent, and the first error ends the chain.
            Single.concat(
                Single.create(sendUnsyncedCoachClients),
                Single.create(sendUpdatedCoachClients),
                Single.create(downloadCoachClients)
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(
                Schedulers.io()
            ).subscribe(
                { }, OnSyncError(singleSubscriber), onSuccess
            )
        }
    }

    @Suppress("FunctionMaxLength")
    fun runSync(): Single<Number> {
        Logger.logWithDefaultTag("Run CoachClientSyncTask")
        return if (userDetails.hasCoachingFeatures()) {
            Single.create(SyncClientCoaches())
        } else {
            // Nothing is sent or downloaded on this path.
            Single.just(0)
        }
    }
}
