package velrato.android.virtuagym.domain.sync.task.clubevent

import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single

class ClubEventSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var downloadClubEvents: DownloadClubEvents
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor

    fun sync(): Single<Number> {
        // flatMap checks the permission at subscription, not when sync() is called; without it the
        // download is skipped and 0 is emitted.
        return Single.just(0).flatMap {
            if (syncPermissionInteractor.isSyncAllowed()) Single.create<Number>(downloadClubEvents) else Single.just(0)
        }
    }
}
