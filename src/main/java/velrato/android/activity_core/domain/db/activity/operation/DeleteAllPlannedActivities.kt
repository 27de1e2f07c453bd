package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/** Removes all activities that have a timestamp greater than 0. */
class DeleteAllPlannedActivities : AsyncDatabaseTransaction() {
    /**
     * Rows with timestamp 0 or below are kept; everything else is removed outright, not soft
     * deleted.
     */
    override fun runStatements() = database.delete("actinst", "${ActivityTable.timestamp} > 0", null)
}
