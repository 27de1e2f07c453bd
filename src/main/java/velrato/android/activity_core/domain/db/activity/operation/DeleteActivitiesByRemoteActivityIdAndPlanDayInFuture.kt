/*
 * Soft-deletes with a single UPDATE rather than a DELETE, so matching rows stay in actinst flagged
 * deleted and dirty, with modified set to now.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp

/** Marks the matching activities of the plan day from the start of [day] onwards as deleted. */
class DeleteActivitiesByRemoteActivityIdAndPlanDayInFuture(
    private val activityDefinitionRemoteIds: List<Long>,
    private val planDayIndex: Int,
    private val planInstanceLocalId: Long,
    private val planInstanceRemoteId: Long,
    private val day: Timestamp
) :
        AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val values = ContentValues()
        values.put(ActivityTable.deleted, 1)
        values.put(ActivityTable.dirty, 1)
        values.put(ActivityTable.modified, System.currentTimeMillis())

        // A plan instance matches by remote or local id, so rows linked only locally are also
        // caught; definition ids are inlined as a comma list, and the deleted = 0 filter leaves
        // already deleted rows and their modified time alone.
        val where = "${ActivityTable.timestamp} >= ? AND " +
            "(${ActivityTable.planInstId} = ? OR ${ActivityTable.planInstLocalId} = ?) AND " +
            "${ActivityTable.dayId} = ? AND " +
            "${ActivityTable.actdefId} IN (" +
            activityDefinitionRemoteIds.joinToString(",") + ") AND " +
            "${ActivityTable.deleted} = 0"

        // Arguments follow placeholder order: day start, remote id, local id, day index; a day at
        // 15:00 matches activities from 00:00 that day onward.
        val where_args = arrayOf(day.startOfDay().timeInMillis.toString(),
            planInstanceRemoteId.toString(),
            planInstanceLocalId.toString(),
            planDayIndex.toString())

        // Returns the number of rows flagged.
        return database.update("actinst", values, where, where_args)
    }
}
