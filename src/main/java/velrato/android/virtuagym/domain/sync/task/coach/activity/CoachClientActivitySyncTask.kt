/*
 * Downloads the activities of the selected coach client with one of two injected downloaders. The
 * choice depends on whether an activity sync timestamp is stored for the client's member id. The
 * chosen downloader gets the client through its coachClient field and is awaited. Afterwards
 * CoachClientOnSuccessUpdateSyncTimestamp runs for that member id with the ACTIVITY option.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.await
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import rx.Single
import javax.inject.Inject

class CoachClientActivitySyncTask @Inject constructor() : SyncTask() {

    @Inject lateinit var repository: CoachClientRepository

    @Inject lateinit var clientDownloadActivities: CoachClientDownloadActivities

    @Inject lateinit var clientDownloadForceInsertActivities: CoachClientDownloadForceInsertActivities

    /**
     * Returns without downloading when no client is selected or the client has no user id; past
     * that check a null memberId throws at the !!.
     */
    internal suspend fun downloadActivitiesSelectedCoachClient() {
        val coachClient = repository.findSelectedAsync() ?: return
        if (!coachClient.hasUserId()) return

        val memberId = coachClient.memberId!!
        val options = CoachClientSyncTimestampTracker.Options.ACTIVITY

        // Without a stored timestamp all activities are force inserted
        val single: Single<*>
        // Example: a stored timestamp of 0 ms selects the force-insert downloader, while any other
        // value, even 1 ms, selects the regular one.
        if (CoachClientSyncTimestampTracker.getTimestamp(options, memberId).timeInMillis == 0L) {
            single = Single.create(clientDownloadForceInsertActivities)
            // Setting the client after Single.create still works, because the downloader runs only
            // when await subscribes.
            clientDownloadForceInsertActivities.coachClient = coachClient
        } else {
            clientDownloadActivities.coachClient = coachClient
            single = Single.create(clientDownloadActivities)
        }
        single.await()

        // Runs only after await has returned.
        CoachClientOnSuccessUpdateSyncTimestamp(
            "coach client activity sync finished", coachClient.memberId!!, options
        ).call()
    }
}
