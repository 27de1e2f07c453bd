/*
 * Soft-deletes one note: the row stays with deleted = 1, dirty = 1 and modified set to the current
 * time in milliseconds. Because dirty is set, DeleteAllNonDirtyNotesForMember keeps the row.
 */
package velrato.android.coaching.domain.db.note.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp

class MarkAsDeleted(val localId: Long) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // A non-positive id is rejected up front, returning 0 without an update.
        if (localId <= 0) {
            return 0
        }
        val values = ContentValues()
        values.put("modified", Timestamp.now().timeInMillis)
        values.put("deleted", 1)
        values.put("dirty", 1)
        return database.update("member_note", values,
            entityIdWhereClause("_id", localId), longArgs(localId))
    }
}
