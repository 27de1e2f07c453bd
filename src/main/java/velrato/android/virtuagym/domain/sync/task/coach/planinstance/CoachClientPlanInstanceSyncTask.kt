/*
 * Fetches the selected coach client and, if it has a user id, downloads its plan instances and
 * then records a plan-instance sync timestamp for its member id. sync runs this inside runBlocking
 * through the closure class, so the subscribing thread blocks until the work ends.
 */
package velrato.android.virtuagym.domain.sync.task.coach.planinstance

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.awaitSingle
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import kotlinx.coroutines.runBlocking
import rx.Single
import javax.inject.Inject

/**
 * Downloads all plan instances for the selected coach client.
 */
class CoachClientPlanInstanceSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var repository: CoachClientRepository

    @Inject
    lateinit var coachClientDownloadPlanInstances: CoachClientDownloadPlanInstances

    fun sync(): Single<Number> {
        return Single.create { singleSubscriber ->
            runBlocking(block = CoachClientPlanInstanceSyncTaskSyncClosure1x1(this, singleSubscriber))
        }
    }

    internal suspend fun downloadPlanInstancesForSelectedCoachClient() {
        val coachClient = repository.findSelectedAsync()

        // With no selected client or no user id, nothing is downloaded and no timestamp is
        // written, yet the Single still succeeds.
        if (coachClient == null || !coachClient.hasUserId()) {
            return
        }

        // The injected downloader carries the client as state, so it must be set before
        // Single.create subscribes to it.
        coachClientDownloadPlanInstances.coachClient = coachClient
        // An error here propagates past the timestamp update.
        Single.create(coachClientDownloadPlanInstances).awaitSingle()

        // Update the sync timestamp for this client.
        CoachClientOnSuccessUpdateSyncTimestamp(
            "coach client plan instance sync finished",
            coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.PLAN_INSTANCE
        ).call()
    }
}
