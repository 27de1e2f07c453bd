/*
 * Sends each body metric the repository reports as unsynced through a put request, then stores the
 * remote id the server returns. A 404 or 420 status, or a success whose body yields no id, leads
 * to deleteByLocalId. Other non-success statuses change nothing, and thrown errors are recorded
 * and otherwise ignored.
 */
package velrato.android.common.domain.sync.task.bodymetric

import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.common.domain.api.bodymetric.response.BodyMetricPutResponse
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.isStatus404
import velrato.android.common.extensions.isStatus420
import velrato.android.logging.Logger
import javax.inject.Inject
import retrofit2.Response

class SendUnSyncedBodyMetrics @Inject constructor() {

    @Inject lateinit var repository: BodyMetricRepository
    @Inject lateinit var requester: BodyMetricRequester
    @Inject lateinit var dataMapper: BodyMetricDataMapper

    suspend fun sendUnsynced() {
        repository.findUnSynced().forEachParallel {
            sendBodymetricPutRequest(it)
        }

        OnSuccessLogTime<Any?>("unsynced bodymetrics synced").call()
    }

    /**
     * Catching Throwable keeps an exception for one metric from leaving this function and reaching
     * the loop over the others.
     */
    private suspend fun sendBodymetricPutRequest(metric: BodyMetric) {
        try {
            val response = requester.putBodyMetric(metric)
            when {
                response.isSuccessful ->
                    handlePutResponse(response, metric)
                response.isStatus404() || response.isStatus420() -> {
                    dataMapper.deleteByLocalId(metric)
                }
            }
        } catch (e: Throwable) {
            Logger.recordThrowable(e)
        }
    }

    /**
     * Both a null body and an exception while reading the result id end up as a null id.
     */
    suspend fun handlePutResponse(response: Response<BodyMetricPutResponse>, metric: BodyMetric) {
        val id = try {
            response.body()?.let {
                Logger.logWithTag(it.toString(), "Response JSON")
                it.result.id
            }
        } catch (e: Throwable) {
            null.also { Logger.recordThrowable(e) }
        }

        // Example: a body whose result id is 57 sets 57 as the remote id, while a null body
        // deletes the metric locally.
        if (id == null) {
            dataMapper.deleteByLocalId(metric)
        } else {
            dataMapper.setRemoteId(metric, id)
        }
    }
}
