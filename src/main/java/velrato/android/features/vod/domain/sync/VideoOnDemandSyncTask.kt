/*
 * Holds the dependencies that VideoOnDemandSyncBlock reads through its task reference, and exposes
 * sync(), which wraps this task in an Rx Single built by SyncTaskOnSubscribe; nothing runs until
 * the Single is subscribed.
 */
package velrato.android.features.vod.domain.sync

import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single
import sync.subscribers.SyncTaskOnSubscribe

/**
 * Syncs content that belongs to the Video on Demand feature.
 */
class VideoOnDemandSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    @Inject
    lateinit var downloadVideoOnDemandContent: DownloadVideoOnDemandContent

    fun sync(): Single<Number> = Single.create(SyncTaskOnSubscribe(this))

    companion object
}
