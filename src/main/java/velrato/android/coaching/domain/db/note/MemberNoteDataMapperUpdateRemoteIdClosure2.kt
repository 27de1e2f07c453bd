/*
 * Holds a note and the server's id for it, and when withContext invokes it, runs SetRemoteId and
 * returns that operation's result.
 */
package velrato.android.coaching.domain.db.note

import velrato.android.coaching.domain.db.note.operation.SetRemoteId
import velrato.android.coaching.domain.model.note.MemberNote
import kotlinx.coroutines.CoroutineScope

class MemberNoteDataMapperUpdateRemoteIdClosure2(
    val memberNote: MemberNote,
    val remoteId: Long) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return SetRemoteId(memberNote, remoteId).execute()
    }
}
