/*
 * Clears the dirty flag of one note row, found by its local _id, and returns the number of rows
 * updated.
 */
package velrato.android.coaching.domain.db.note.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class MarkAsClean(
    val localId: Long
) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // A non-positive id is rejected before touching the database and reports 0 rows changed.
        if (localId <= 0) {
            return 0
        }

        val values = ContentValues()
        values.put("dirty", 0)
        return database.update(
            "member_note",
            values,
            entityIdWhereClause("_id", localId),
            longArgs(localId)
        )
    }
}
