/*
 * Empties the heart-rate session table: delete gets no where clause or arguments, so no row is
 * filtered out, and its result is returned.
 */
package velrato.android.activity_core.domain.db.activityheartratesession.operation

import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllActivityHeartRates : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete(ActivityHeartRateSessionTable.TABLE_NAME, null, null)
    }
}
