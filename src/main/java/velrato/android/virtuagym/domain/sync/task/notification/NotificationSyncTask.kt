/*
 * Sync task that exposes DownloadNotifications as a Single, so each subscription runs the download
 * again.
 */
package velrato.android.virtuagym.domain.sync.task.notification

import velrato.android.common.domain.sync.task.SyncTask
import rx.Single
import javax.inject.Inject

class NotificationSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var downloadNotifications: DownloadNotifications

    fun executeSync(): Single<Number> {
        return Single.create(downloadNotifications)
    }
}
