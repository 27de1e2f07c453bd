/*
 * Runs the club event sync for the selected coach client as an RxJava Single. Each subscription
 * looks up the selected client and passes it, with the subscriber, to
 * CoachClientClubEventSyncTaskSyncClosure1x1. That closure either downloads the client's events or
 * reports 0.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.sync.task.SyncTask
import rx.Single
import javax.inject.Inject

class CoachClientClubEventSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    /**
     * Both injected fields must be set before sync() is subscribed to; reading a lateinit field
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coachClientDownloadClubEvents: CoachClientDownloadClubEvents

    fun sync(): Single<Number> = Single.create { singleSubscriber ->
        coachClientRepository.findSelected()
                .subscribe(CoachClientClubEventSyncTaskSyncClosure1x1(this, singleSubscriber))
    }
}
