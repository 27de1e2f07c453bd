/*
 * Downloads the body metrics of the selected coach client. On each subscription, sync blocks the
 * subscribing thread in runBlocking while the closure looks up the client and calls
 * executeRequestForCoachClient. That method points the injected downloader at the client and waits
 * for its download. It then runs CoachClientOnSuccessUpdateSyncTimestamp with the caller's
 * subscriber, the member id and the BODY_METRIC option.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class CoachClientBodyMetricSyncTask @Inject constructor() : velrato.android.common.domain.sync.task.SyncTask() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var coachClientDownloadBodyMetrics: CoachClientDownloadBodyMetrics

    fun sync(): Single<Number> = Single.create { subscriber ->
        runBlocking(block = CoachClientBodyMetricSyncTaskSyncClosure1x1(this, subscriber))
    }

    /**
     * An exception from download propagates to the caller, and the timestamp step is then skipped;
     * a null memberId throws after the download.
     */
    suspend fun executeRequestForCoachClient(coachClient: CoachClient, subscriber: SingleSubscriber<in Number?>) {
        coachClientDownloadBodyMetrics.coachClient = coachClient
        coachClientDownloadBodyMetrics.download()

        CoachClientOnSuccessUpdateSyncTimestamp(
            subscriber,
            "coach client bodymetric sync finished",
            coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.BODY_METRIC
        ).call()
    }
}
