/*
 * Plugs one coach client into the DownloadBodyMetrics flow. It fetches the client's body metrics
 * through the injected requester. Its success logger is a CoachClientOnSuccessUpdateSyncTimestamp
 * for the member id with the BODY_METRIC option. coachClient must be set before either hook runs.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric

import velrato.android.coaching.domain.api.client.requester.CoachClientBodyMetricRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.bodymetric.DownloadBodyMetrics
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import javax.inject.Inject

class CoachClientDownloadBodyMetrics @Inject constructor() : DownloadBodyMetrics() {

    @Inject
    lateinit var coachClientRequester: CoachClientBodyMetricRequester

    lateinit var coachClient: CoachClient

    /**
     * The requester is pointed at the client before each fetch, and a null result is returned to
     * the base class as is.
     */
    override suspend fun fetchBodyMetrics(): List<BodyMetric>? {
        coachClientRequester.coachClient = coachClient
        return coachClientRequester.getBodyMetrics()
    }

    /**
     * A null memberId throws a NullPointerException when the logger is created; the user id only
     * appears in the log message.
     */
    override fun createSuccessLogger(): OnSuccessLogTime<*> =
            CoachClientOnSuccessUpdateSyncTimestamp(
                    "Bodymetrics downloaded for user ${coachClient.userId}",
                    coachClient.memberId!!,
                    CoachClientSyncTimestampTracker.Options.BODY_METRIC
            )
}
