package velrato.android.virtuagym.domain.sync.task.clubevent

import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single

class ClubEventSyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var downloadClubEvents: DownloadClubEvents
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor

    fun sync(): Single<Number> {
        // flatMap builds the permission-checked Single at subscription, not when sync() is called.
        return Single.just(0).flatMap { syncPermissionInteractor.checkPermission(Single.create<Number>(downloadClubEvents)) }
    }
}
