/*
 * Deletes a member's notes that have no unsynced changes, matching the member by local id, remote
 * id or either. runStatements builds a parenthesised OR over the usable ids and appends dirty = 0,
 * so dirty rows survive.
 */
package velrato.android.coaching.domain.db.note.operation

import app.StringBuilderUtils
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllNonDirtyNotesForMember(
    val localMemberId: Long?,
    val remoteMemberId: Long?
) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val where = StringBuilderUtils.startBuilder("(")
        val args = mutableListOf<String>()
        // Ids that are null or not positive are left out of the clause.
        if (localMemberId != null && localMemberId > 0) {
            where.append("local_member_id = ?")
            args.add(localMemberId.toString())
        }
        if (remoteMemberId != null && remoteMemberId > 0) {
            if (args.size > 0) {
                where.append(" OR ")
            }
            where.append("member_id = ?")
            args.add(remoteMemberId.toString())
        }
        where.append(")").append(" AND dirty = 0")
        // With no usable id the clause would be "() AND dirty = 0", so no delete runs and 0 is
        // returned; local 5 with remote 0 gives "(local_member_id = ?) AND dirty = 0" with args
        // ["5"].
        return if (args.isNotEmpty()) {
            database.delete("member_note", where.toString(), args.toTypedArray())
        } else 0
    }
}
