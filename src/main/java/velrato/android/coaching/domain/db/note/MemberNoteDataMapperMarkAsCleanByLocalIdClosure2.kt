/*
 * Holds a note's local id and, when withContext invokes it, runs MarkAsClean for that id and
 * returns its row count.
 */
package velrato.android.coaching.domain.db.note

import velrato.android.coaching.domain.db.note.operation.MarkAsClean
import kotlinx.coroutines.CoroutineScope

class MemberNoteDataMapperMarkAsCleanByLocalIdClosure2(val localId: Long) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return MarkAsClean(localId).execute()
    }
}
