/*
 * Downloads body metrics through the requester and mirrors them locally: entries flagged deleted
 * are removed by remote id, the rest are inserted through the data mapper. Both jobs run
 * concurrently in one coroutine scope, and the success logger is called once both are done.
 * fetchBodyMetrics and createSuccessLogger are open so subclasses can replace the source or the
 * success action.
 */
package velrato.android.common.domain.sync.task.bodymetric

import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.db.bodymetric.operation.DeleteBodyMetricsByRemoteId
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.extensions.awaitSingle
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * Download all body metrics.
 */
open class DownloadBodyMetrics @Inject constructor() {

    @Inject
    lateinit var requester: BodyMetricRequester

    @Inject
    lateinit var dataMapper: BodyMetricDataMapper

    suspend fun download() {

        // Null means the response could not be mapped: nothing is stored and the timestamp stays.
        val bodyMetrics = fetchBodyMetrics() ?: return
        coroutineScope {

            // partition puts deleted entries in first and the rest in second, e.g. [a(deleted), b,
            // c] gives first=[a] and second=[b, c].
            val partition = bodyMetrics.partition { bodyMetric: BodyMetric -> bodyMetric.deleted }
            val delete = async { DeleteBodyMetricsByRemoteId(partition.first).asSingle().awaitSingle() }
            val insert = async { dataMapper.insertAll(partition.second).awaitSingle() }

            // Both joins must finish before the success logger runs, so it is never reached while
            // either job is still pending.
            delete.join()
            insert.join()
            createSuccessLogger().call()
        }

    }

    open suspend fun fetchBodyMetrics() = requester.getBodyMetrics()

    open fun createSuccessLogger(): OnSuccessLogTime<*> {
        return CommonOnSuccessUpdateSyncTimestamp("bodymetrics downloaded", CommonSyncTimestampTracker.Options.BODYMETRIC)
    }

}
