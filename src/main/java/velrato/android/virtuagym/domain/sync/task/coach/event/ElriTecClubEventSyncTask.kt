package velrato.android.virtuagym.domain.sync.task.coach.event

import velrato.android.coaching.domain.db.client.ElriTecRepository
import velrato.android.common.domain.sync.task.SyncTask
import rx.Single
import javax.inject.Inject

class ElriTecClubEventSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var elriTecRepository: ElriTecRepository

    @Inject
    lateinit var elriTecDownloadClubEvents: ElriTecDownloadClubEvents

    /**
     * The selected client is looked up first; the closure decides whether a download happens at
     * all.
     */
    fun sync(): Single<Number> = Single.create { singleSubscriber ->
        elriTecRepository.findSelected()
                .subscribe(ElriTecClubEventSyncTaskSyncClosure1x1(this, singleSubscriber))
    }
}
