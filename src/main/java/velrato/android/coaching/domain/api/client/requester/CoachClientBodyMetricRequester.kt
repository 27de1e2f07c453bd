/*
 * Body-metric fetch for a coached client: fetchBodyMetricsResponse is overridden to send the
 * client's BODY_METRIC sync timestamp together with the client's userId and clubId to the body
 * metric API.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.common.domain.api.bodymetric.response.BodyMetricGetResponse
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import retrofit2.Response
import javax.inject.Inject

class CoachClientBodyMetricRequester @Inject constructor() : BodyMetricRequester() {

    lateinit var coachClient: CoachClient

    override suspend fun fetchBodyMetricsResponse(): Response<BodyMetricGetResponse> {
        // coachClient must be assigned first, and its memberId and userId must be non-null, or
        // this call throws before any request.
        val timeStamp = CoachClientSyncTimestampTracker.getTimestamp(CoachClientSyncTimestampTracker.Options.BODY_METRIC, coachClient.memberId!!).timeInSeconds
        return apiClient.bodyMetricApi.get(
            timeStamp,
            coachClient.userId!!,
            coachClient.clubId
        )
    }
}
