/*
 * Deletes each listed body metric by matching its localId against the _id primary key.
 * runStatement handles one item and returns the number of rows delete removed, which is 0 when no
 * row has that id.
 */
package velrato.android.common.domain.db.bodymetric.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.model.bodymetric.BodyMetric

class DeleteBodyMetricsByLocalId constructor(bodyMetrics: MutableList<BodyMetric>) : AsyncDatabaseListTransaction<BodyMetric>(bodyMetrics) {

    override fun runStatement(item: BodyMetric): Int {
        val bodyMetric = item
        return database.delete(BodyMetricTable.tableName, "_id = ?",
                arrayOf(bodyMetric.localId.toString()))
    }
}
