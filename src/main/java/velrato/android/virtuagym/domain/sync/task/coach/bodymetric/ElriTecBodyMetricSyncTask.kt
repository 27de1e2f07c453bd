package velrato.android.virtuagym.domain.sync.task.coach.bodymetric

import velrato.android.coaching.domain.db.client.ElriTecRepository
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class ElriTecBodyMetricSyncTask @Inject constructor() : velrato.android.common.domain.sync.task.SyncTask() {

    @Inject
    lateinit var elriTecRepository: ElriTecRepository

    @Inject
    lateinit var elriTecDownloadBodyMetrics: ElriTecDownloadBodyMetrics

    /**
     * Blocks the subscribing thread until the selected client's body metrics are downloaded and
     * the result is passed to the subscriber.
     */
    fun sync(): Single<Number> = Single.create { subscriber ->
        runBlocking(block = ElriTecBodyMetricSyncTaskSyncClosure1x1(this, subscriber))
    }

    suspend fun executeRequestForElriTec(elriTec: ElriTec, subscriber: SingleSubscriber<in Number?>) {
        // The downloader is a shared injected instance, so the client must be assigned before
        // download() reads it.
        elriTecDownloadBodyMetrics.elriTec = elriTec
        elriTecDownloadBodyMetrics.download()

        // Runs only after download() returns, so the sync timestamp is updated only once the
        // download has finished; memberId must be non-null or this throws.
        ElriTecOnSuccessUpdateSyncTimestamp(
            subscriber,
            "coach client bodymetric sync finished",
            elriTec.memberId!!,
            ElriTecSyncTimestampTracker.Options.BODY_METRIC
        ).call()
    }
}
