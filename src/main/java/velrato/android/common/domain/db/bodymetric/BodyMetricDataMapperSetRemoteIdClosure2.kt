package velrato.android.common.domain.db.bodymetric

import velrato.android.common.domain.db.bodymetricdefinition.operation.SetRemoteId
import velrato.android.common.domain.model.bodymetric.BodyMetric

import kotlinx.coroutines.CoroutineScope

// Sets the remote id of the given body metric in the database
class BodyMetricDataMapperSetRemoteIdClosure2(
    val bodyMetric: BodyMetric,
    val remoteId: Long
) : suspend (CoroutineScope) -> Int {

    /**
     * The coroutine scope is not used; the call only forwards the metric and remote id to
     * SetRemoteId.
     */
    override suspend fun invoke(scope: CoroutineScope): Int {
        return SetRemoteId(bodyMetric, remoteId).execute()
    }
}
