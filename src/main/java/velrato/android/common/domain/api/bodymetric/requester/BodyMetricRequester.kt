/*
 * Loads body metrics from the server and sends one back through apiClient.bodyMetricApi.
 * getBodyMetrics calls fetchBodyMetricsResponse and maps the reply's list into BodyMetric models
 * with mapper. putBodyMetric maps one model into a request body and sends it. Both injected fields
 * are lateinit, so they must be set before any call.
 */
package velrato.android.common.domain.api.bodymetric.requester

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.bodymetric.response.BodyMetricGetResponse
import velrato.android.common.domain.api.bodymetric.response.BodyMetricPutResponse
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import javax.inject.Inject
import retrofit2.Response

open class BodyMetricRequester @Inject constructor() {
    @Inject
    lateinit var mapper: BodyMetricMapper

    @Inject
    lateinit var apiClient: RetrofitApiClient

    /**
     * Being open, a subclass can override this to give getBodyMetrics another response; the query
     * sends the BODYMETRIC timestamp in seconds.
     */
    open suspend fun fetchBodyMetricsResponse(): Response<BodyMetricGetResponse> {
        val timestampQuery = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.BODYMETRIC)

        return apiClient.bodyMetricApi.get(timestampQuery.timeInSeconds)
    }

    suspend fun getBodyMetrics(): List<BodyMetric>? {
        val response = fetchBodyMetricsResponse()

        return response.mapResponseList(mapper)
    }

    /**
     * Returns the raw Response, so callers check the status themselves; the user id is read from
     * prefs on each call.
     */
    suspend fun putBodyMetric(bodyMetric: BodyMetric): Response<BodyMetricPutResponse> {
        val userId = VelratoAppBase.prefs.getUserId().toLong()
        // The mapper leaves a blank unit out of the request body.
        val body = mapper.toRequestBody(bodyMetric)

        return apiClient.bodyMetricApi.put(userId, body)
    }
}
