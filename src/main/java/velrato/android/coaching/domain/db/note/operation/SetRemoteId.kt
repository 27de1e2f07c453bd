/*
 * Stores the server-side id for a locally saved note and clears its dirty flag in the same update,
 * so the row no longer counts as unsynced. Returns the rows updated.
 */
package velrato.android.coaching.domain.db.note.operation

import android.content.ContentValues
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class SetRemoteId(
    val note: MemberNote,
    val remoteNoteId: Long
) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // A non-positive remote id leaves the row untouched and returns 0.
        if (remoteNoteId <= 0) {
            return 0
        }

        val values = ContentValues()
        values.put("note_id", remoteNoteId)
        values.put("dirty", 0)
        // The note must already have a local id; a null here throws NullPointerException.
        val localId = note.localId!!
        return database.update(
            "member_note",
            values,
            entityIdWhereClause("_id", localId),
            longArgs(localId)
        )
    }
}
