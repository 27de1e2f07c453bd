/*
 * Receives the selected coach client and decides how the club event sync ends. A non-null client
 * with a user id is stored on the task's shared download object, which then runs as a Single. That
 * Single's outcome goes to a success action that also records the CLUB_EVENT sync timestamp for
 * the member. Any other case reports 0 at once.
 */
package velrato.android.virtuagym.domain.sync.task.coach.event

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.subscribeWith
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import rx.Single
import rx.SingleSubscriber

class CoachClientClubEventSyncTaskSyncClosure1x1(
        private val task: CoachClientClubEventSyncTask,
        private val singleSubscriber: SingleSubscriber<in Number?>
) : (CoachClient?) -> Unit {

    override fun invoke(coachClient: CoachClient?) {
        if (coachClient != null && coachClient.hasUserId()) {
            // The download object is shared through the task, so its client must be assigned
            // before Single.create runs it; fetchClubEvents reads this value.
            task.coachClientDownloadClubEvents.coachClient = coachClient
            // memberId is forced with !!, so a client whose memberId is null throws a
            // NullPointerException here, even though it passed the user id check.
            val timestampLogger = CoachClientOnSuccessUpdateSyncTimestamp(
                    singleSubscriber,
                    "coach client club event sync finished",
                    coachClient.memberId!!,
                    CoachClientSyncTimestampTracker.Options.CLUB_EVENT
            )
            // Single.create uses the download object as its subscribe action, so the download runs
            // once per subscription; its result is handed to timestampLogger through
            // subscribeWith.
            Single.create(task.coachClientDownloadClubEvents)
                    .subscribeWith(timestampLogger)
        } else {
            // A null client or one without a user id still succeeds, with 0, so the subscriber's
            // chain goes on.
            singleSubscriber.onSuccess(0)
        }
    }
}
