/*
 * Removes every body metric row by giving delete no where clause, and returns whatever value
 * delete reports.
 */
package velrato.android.common.domain.db.bodymetric.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.bodymetric.BodyMetricTable

class DeleteAllBodyMetrics : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete(BodyMetricTable.tableName, null, null)
    }
}
