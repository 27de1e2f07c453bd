package velrato.android.virtuagym.domain.sync.task.coach.event

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.common.extensions.subscribeWith
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import rx.Single
import rx.SingleSubscriber

class ElriTecClubEventSyncTaskSyncClosure1x1(
        private val task: ElriTecClubEventSyncTask,
        private val singleSubscriber: SingleSubscriber<in Number?>
) : (ElriTec?) -> Unit {

    override fun invoke(elriTec: ElriTec?) {
        // Without a selected client that has a user id, the sync completes with 0 rather than an
        // error.
        if (elriTec != null && elriTec.hasUserId()) {
            // Assigned before the Single is created, because the download reads this client when
            // it is subscribed.
            task.elriTecDownloadClubEvents.elriTec = elriTec
            val timestampLogger = ElriTecOnSuccessUpdateSyncTimestamp(
                    singleSubscriber,
                    "coach client club event sync finished",
                    elriTec.memberId!!,
                    ElriTecSyncTimestampTracker.Options.CLUB_EVENT
            )
            // The timestamp logger is the subscriber, so the CLUB_EVENT time is recorded only on a
            // successful download.
            Single.create(task.elriTecDownloadClubEvents)
                    .subscribeWith(timestampLogger)
        } else {
            singleSubscriber.onSuccess(0)
        }
    }
}
