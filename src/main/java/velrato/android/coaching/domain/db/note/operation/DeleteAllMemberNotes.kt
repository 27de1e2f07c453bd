/*
 * Deletes every row of member_note: SQLiteDatabase.delete with a null where clause removes all
 * rows and returns their count.
 */
package velrato.android.coaching.domain.db.note.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllMemberNotes : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete("member_note", null, null)
    }
}
