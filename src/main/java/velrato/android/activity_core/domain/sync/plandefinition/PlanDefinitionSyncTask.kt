/*
 * Runs one plan definition sync by building a list of Singles, zipping them, and sending the
 * combined outcome to the subscriber that started the task. When sync is allowed, the platform,
 * club and club-subscribed downloads run alongside a chain that sends the user's plan definitions
 * and then downloads them again. When sync is not allowed, only the send runs. Success goes
 * through OnSuccessLogTime and failure goes through OnSyncError. The injected fields must be set
 * before call runs.
 */
package velrato.android.activity_core.domain.sync.plandefinition

import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadAllUserPlanDefinitions
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadClubPlanDefinitions
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadClubSubscribedContentPlanDefinitions
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadPlatformPlanDefinitions
import velrato.android.activity_core.domain.sync.plandefinition.send.SendAllUserPlanDefinitions
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.FuncN
import rx.schedulers.Schedulers

class PlanDefinitionSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var downloadPlatformPlanDefinitions: DownloadPlatformPlanDefinitions
    @Inject lateinit var downloadAllUserPlanDefinitions: DownloadAllUserPlanDefinitions
    @Inject lateinit var downloadClubPlanDefinitions: DownloadClubPlanDefinitions
    @Inject lateinit var sendAllUserPlanDefinitions: SendAllUserPlanDefinitions
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor
    @Inject lateinit var downloadClubSubscribedContentPlanDefinitions: DownloadClubSubscribedContentPlanDefinitions

    /**
     * SyncPlanDefinitions is an inner class so that call can use the outer task's injected
     * operations.
     */
    inner class SyncPlanDefinitions : Single.OnSubscribe<Any> {

        override fun call(singleSubscriber: SingleSubscriber<in Any>) {
            Logger.logWithDefaultTag("Run plan definition sync task")

            val tasks = ArrayList<Single<out Any>>()
            // The permission is checked on every call, so the set of tasks can change between
            // runs.
            if (syncPermissionInteractor.isSyncAllowed()) {
                // Single.create wraps each injected operation, so the work starts only when the
                // zip subscribes.
                tasks.add(Single.create(downloadPlatformPlanDefinitions))
                tasks.add(Single.create(downloadClubPlanDefinitions))
                tasks.add(Single.create(downloadClubSubscribedContentPlanDefinitions))
                // After sending, the user's plan definitions are downloaded again
                tasks.add(Single.create(sendAllUserPlanDefinitions).flatMap { Single.create(downloadAllUserPlanDefinitions) })
            } else {
                // Both branches add at least one Single, so the list passed to zip is never empty.
                tasks.add(Single.create(sendAllUserPlanDefinitions))
            }

            // Both handlers wrap the same subscriber, so that subscriber gets exactly one terminal
            // callback.
            val timeTracker = OnSuccessLogTime<Any?>(singleSubscriber, "plan definition sync task finished")
            val dumpError = OnSyncError(singleSubscriber)
            // zip emits once every Single has succeeded, and the combiner passes the array of
            // results through unchanged. If any one Single fails, the zip fails and the error goes
            // to dumpError. Subscribing and observing both run on the IO scheduler.
            Single.zip(tasks, FuncN { args -> args })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(timeTracker, dumpError)
        }
    }
}
