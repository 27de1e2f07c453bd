/*
 * Soft-deletes every activity row of one plan instance by setting deleted and dirty and stamping
 * modified with the current time.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class MarkActivitiesDeletedByPlanInstance(private val localPlanInstanceId: Long, private val remotePlanInstanceId: Long) :
        AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val values = ContentValues()
        values.put(ActivityTable.deleted, 1)
        values.put(ActivityTable.dirty, 1)
        values.put(ActivityTable.modified, System.currentTimeMillis())

        // Rows match by either remote or local plan instance id; there is no deleted = 0 filter,
        // so already deleted rows get a new modified time.
        val where = "${ActivityTable.planInstId} = ? OR " +
                    "${ActivityTable.planInstLocalId} = ?"

        // Remote id comes first, matching the placeholder order.
        val where_args = arrayOf(remotePlanInstanceId.toString(), localPlanInstanceId.toString())

        return database.update("actinst", values, where, where_args)
    }
}
