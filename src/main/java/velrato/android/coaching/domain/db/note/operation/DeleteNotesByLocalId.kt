/*
 * Deletes notes by their local row id: runStatement removes the row whose _id equals the note's
 * localId and returns how many rows were deleted.
 */
package velrato.android.coaching.domain.db.note.operation

import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteNotesByLocalId(notes: List<MemberNote>) : AsyncDatabaseListTransaction<MemberNote>(notes) {

    override fun runStatement(item: MemberNote): Int {
        return database.delete(
            "member_note",
            "_id = ?",
            arrayOf(item.localId.toString())
        )
    }
}
