package velrato.android.virtuagym.domain.sync.task.coach.bodymetric

import velrato.android.coaching.domain.api.client.requester.ElriTecBodyMetricRequester
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.bodymetric.DownloadBodyMetrics
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import javax.inject.Inject

class ElriTecDownloadBodyMetrics @Inject constructor() : DownloadBodyMetrics() {

    @Inject
    lateinit var elriTecRequester: ElriTecBodyMetricRequester

    /**
     * Must be assigned before fetchBodyMetrics() or createSuccessLogger() runs, otherwise access
     * throws.
     */
    lateinit var elriTec: ElriTec

    override suspend fun fetchBodyMetrics(): List<BodyMetric>? {
        // The requester is also stateful, so it is pointed at this client on every fetch.
        elriTecRequester.elriTec = elriTec
        return elriTecRequester.getBodyMetrics()
    }

    /**
     * Records the BODY_METRIC sync time for this client's memberId; a null memberId throws.
     */
    override fun createSuccessLogger(): OnSuccessLogTime<*> =
            ElriTecOnSuccessUpdateSyncTimestamp(
                    "Bodymetrics downloaded for user ${elriTec.userId}",
                    elriTec.memberId!!,
                    ElriTecSyncTimestampTracker.Options.BODY_METRIC
            )
}
