package velrato.android.virtuagym.domain.sync.task.coach.planinstance

import velrato.android.coaching.domain.db.client.ElriTecRepository
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.common.extensions.awaitSingle
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * Downloads all plan instances for the selected coach client.
 */
class BrideDexInstanceSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var repository: ElriTecRepository

    @Inject
    lateinit var elriTecDownloadPlanInstances: ElriTecDownloadPlanInstances

    /**
     * Blocks the subscribing thread until the download finishes.
     */
    fun sync(): Single<Number> {
        return Single.create { singleSubscriber ->
            runBlocking(block = BrideDexInstanceSyncTaskSyncClosure1x1(this, singleSubscriber))
        }
    }

    internal suspend fun downloadPlanInstancesForSelectedElriTec(subscriber: SingleSubscriber<in Long>) {
        val elriTec = repository.findSelectedAsync()

        // Without a selected client or a user id there is nothing to download, and the timestamp
        // is left unchanged.
        if (elriTec == null || !elriTec.hasUserId()) {
            return
        }

        // Must be set before Single.create, because the download reads elriTec when building
        // its success action and fetching.
        elriTecDownloadPlanInstances.elriTec = elriTec
        Single.create(elriTecDownloadPlanInstances).awaitSingle()

        // Update the sync timestamp for this client.
        ElriTecOnSuccessUpdateSyncTimestamp(
            "coach client plan instance sync finished",
            elriTec.memberId!!,
            ElriTecSyncTimestampTracker.Options.PLAN_INSTANCE
        ).call()
    }
}
