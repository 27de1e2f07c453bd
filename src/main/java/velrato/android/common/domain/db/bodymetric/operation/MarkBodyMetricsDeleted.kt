/*
 * Deletes body metrics in one of two ways for each item. A metric with a remoteId is soft-deleted
 * by setting deleted to 1 and modified to the current time on its metricid row, while one without
 * a remoteId is removed outright by _id. runStatement returns the count from update or delete.
 */
package velrato.android.common.domain.db.bodymetric.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.bodymetric.BodyMetricTable
import velrato.android.common.domain.model.bodymetric.BodyMetric

class MarkBodyMetricsDeleted constructor(bodyMetrics: MutableList<BodyMetric>) : AsyncDatabaseListTransaction<BodyMetric>(bodyMetrics) {

    override fun runStatement(item: BodyMetric): Int {

        var returnValue: Int
        val bodyMetric = item
        val remoteId = bodyMetric.remoteId

        if (remoteId != null) {
            val values = ContentValues()
            values.put("deleted", 1)
            values.put("modified", System.currentTimeMillis())

            returnValue = database.update(BodyMetricTable.tableName, values, entityIdWhereClause
                    ("metricid", remoteId), longArgs(remoteId))
        } else {
            // Without a remote id the row is removed directly
            val bodyMetricId = bodyMetric.localId!!
            // localId is forced non-null here, so a metric with neither id throws.
            returnValue = database.delete(BodyMetricTable.tableName,
                    entityIdWhereClause("_id", bodyMetricId), longArgs(bodyMetricId))
        }

        return returnValue
    }
}
