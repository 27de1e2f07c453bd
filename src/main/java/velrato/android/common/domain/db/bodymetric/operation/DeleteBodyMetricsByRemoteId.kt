/*
 * Deletes each listed body metric whose metricid equals its remoteId, a lookup the metricid index
 * serves. runStatement handles one item and returns the number of rows removed, which is 0 when no
 * row carries that id.
 */
package velrato.android.common.domain.db.bodymetric.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.model.bodymetric.BodyMetric

class DeleteBodyMetricsByRemoteId constructor(bodyMetrics: List<BodyMetric>) : AsyncDatabaseListTransaction<BodyMetric>(bodyMetrics) {

    override fun runStatement(item: BodyMetric): Int {
        val bodyMetric = item
        return database.delete(BodyMetricTable.tableName, "metricid = ?",
                arrayOf(bodyMetric.remoteId.toString()))
    }
}
