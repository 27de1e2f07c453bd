/*
 * Writes notes into member_note, turning each into ContentValues through the supplied mapper.
 */
package velrato.android.coaching.domain.db.note.operation

import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class InsertMemberNotes(
    memberNotes: List<MemberNote>,
    val mapper: Mapper.ContentValuesMapper<MemberNote>
) : AsyncDatabaseListTransaction<MemberNote>(memberNotes) {

    override fun runStatement(item: MemberNote): Int {
        // replace inserts the row or, on a unique-key conflict, replaces the existing one; it
        // returns the new row id, or -1 on error, reduced below to 1 or 0.
        val result = database.replace("member_note", null, mapper.toContentValues(item))
        return if (result > 0) 1 else 0
    }
}
