/*
 * Lists the member notes whose dirty column is 1, querying on whatever dispatcher invokes it and
 * mapping rows with the repository's mapper.
 */
package velrato.android.coaching.domain.db.note

import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

class MemberNoteRepositoryFindUnSyncedClosure2(
    val repository: MemberNoteRepository) : suspend (CoroutineScope) -> List<MemberNote> {

    override suspend fun invoke(scope: CoroutineScope): List<MemberNote> {
        // Selects from member_note only the rows whose dirty flag is 1.
        val query = SqlQueryBuilder()
            .from("member_note")
            .where("dirty").equalTo(1)
            .build()
        val cursor = query.executeQuery()
        // Throws UninitializedPropertyAccessException if the repository's mapper has not been
        // injected yet.
        return cursor.mapCursorWith(repository.mapper)
    }
}
