/*
 * Runs three activity definition syncs as one Single: all definitions, the user's own, and the
 * club ones. sync returns a Single created from SyncActivityDefinitions, so no work starts until
 * something subscribes. Each subscription wraps the three injected OnSubscribe objects in fresh
 * Singles and zips them. The combined result succeeds only after all three succeed, and the first
 * error among them goes to OnSyncError.
 */
package velrato.android.activity_core.domain.sync.activitydefinition

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Runs the activity definition downloads and the club activity definitions sync together.
 */
class ActivityDefinitionSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var downloadActivityDefinitions: DownloadActivityDefinitions
    @Inject
    lateinit var downloadActivityDefinitionsMine: DownloadActivityDefinitionsMine
    @Inject
    lateinit var clubActivityDefinitionsSyncTask: ClubActivityDefinitionsSyncTask

    fun sync(): Single<Number> {
        Logger.logWithDefaultTag("Run activity definition sync task")
        // Single.create defers the work, so calling sync without subscribing sends no requests.
        return Single.create(SyncActivityDefinitions())
    }

    inner class SyncActivityDefinitions : Single.OnSubscribe<Number> {

        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            val allSingles: MutableList<Single<*>> = mutableListOf()
            allSingles.add(Single.create(downloadActivityDefinitions))
            allSingles.add(Single.create(downloadActivityDefinitionsMine))
            allSingles.add(Single.create(clubActivityDefinitionsSyncTask))

            // The zipper returns the raw argument array, so the individual results are not
            // combined. subscribeOn and observeOn move both the subscription and the callbacks
            // onto the io scheduler, off the caller's thread.
            Single.zip(allSingles) { arguments -> arguments }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(OnSuccessLogTime<Any?>(singleSubscriber, "activity definition sync task finished"),
                            OnSyncError(singleSubscriber))
        }
    }
}
