/*
 * Runs one activity sync pass as an Rx Single.OnSubscribe. SyncActivities first picks a download
 * step, then chains four steps in a fixed order on the io scheduler: send local deletions, send
 * unsynced activities, the download, and send updated activities. Users without coaching features
 * whose ACTIVITY sync timestamp is still zero first get their planned activities wiped and the
 * force-insert download. On later passes the incremental download runs only when sync is allowed.
 * Errors and completion are reported to the outer subscriber through OnSyncError and
 * OnSuccessLogTime.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.DeleteAllPlannedActivities
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import rx.functions.Actions
import rx.schedulers.Schedulers

/**
 * The sync task that takes care of syncing activities.
 */
class ActivitySyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var sendDeletedActivities: SendDeletedActivities

    @Inject
    lateinit var sendUnSyncedActivities: SendUnSyncedActivities

    @Inject
    lateinit var downloadActivities: DownloadActivities

    @Inject
    lateinit var sendUpdatedActivities: SendUpdatedActivities

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var downloadForceInsertActivities: DownloadForceInsertActivities

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    /**
     * This is an inner class so that it reads the enclosing task's injected fields, which must be
     * injected before call runs.
     */
    inner class SyncActivities : Single.OnSubscribe<Any?> {

        override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
            Logger.logWithDefaultTag("Run activity sync task")

            // Before first sync for non-coach users, delete all existing planned activities and get fresh list
            var downloadSingle: Single<*> = Single.just(0L)
            // Coaching users keep the Single.just(0L) placeholder, so no download runs for them.
            // The same holds when sync permission is denied.
            if (!userDetails.hasCoachingFeatures()) {
                if (CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY).timeInMillis == 0L) {
                    // This blocks the subscribing thread until the delete returns, so the delete
                    // completes before the concat below is even built.
                    runBlocking {
                        DeleteAllPlannedActivities().execute()
                    }
                    downloadSingle = Single.create(downloadForceInsertActivities)
                } else {
                    if(syncPermissionInteractor.isSyncAllowed()) {
                        downloadSingle = Single.create(downloadActivities)
                    }
                }
            }

            // concat subscribes to each Single only after the previous one succeeds, so an error
            // in any step skips the remaining steps and goes to OnSyncError. The empty action
            // drops the values of each step, and OnSuccessLogTime runs as the completion callback.
            Single
                .concat(
                    Single.create(sendDeletedActivities),
                    Single.create(sendUnSyncedActivities),
                    downloadSingle,
                    Single.create(sendUpdatedActivities)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    Actions.empty<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>(), // ignore
                    OnSyncError(singleSubscriber),
                    OnSuccessLogTime<Any?>(singleSubscriber, "activity sync task finished")
                )
        }
    }
}
