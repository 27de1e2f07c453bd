/*
 * Sends a server delete request for each body metric the repository reports as deleted, using the
 * metric's remote id and the user id stored in preferences. deleteByLocalId is called only when
 * the server answers with a success.
 */
package velrato.android.common.domain.sync.task.bodymetric

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.extensions.forEachParallel
import javax.inject.Inject

class SendDeletedBodyMetrics @Inject constructor() {

    @Inject lateinit var repository: BodyMetricRepository
    @Inject lateinit var requester: BodyMetricRequester
    @Inject lateinit var dataMapper: BodyMetricDataMapper

    suspend fun sendDeleted() {
        repository.findDeleted().forEachParallel { metric ->
            val response = requester.apiClient.bodyMetricApi.delete(
                metric.remoteId!!,
                VelratoAppBase.prefs.getUserId().toLong()
            )
            // Any non-success response leaves the metric untouched and raises no error.
            if (response.isSuccessful) {
                dataMapper.deleteByLocalId(metric)
            }
        }

        // Runs once after the loop, whatever the individual delete results were.
        OnSuccessLogTime<Any?>("deleted bodymetrics send").call()
    }
}
