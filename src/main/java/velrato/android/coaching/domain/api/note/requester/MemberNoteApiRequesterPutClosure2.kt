/*
 * Runs inside put on Dispatchers.IO, mapping the note to a request body and sending it under the
 * note's clubId.
 */
package velrato.android.coaching.domain.api.note.requester

import velrato.android.coaching.domain.model.note.MemberNote
import kotlinx.coroutines.CoroutineScope

class MemberNoteApiRequesterPutClosure2(
    val requester: MemberNoteApiRequester,
    val note: MemberNote
) : suspend (CoroutineScope) -> Any? {

    /**
     * put casts this Any? result to Response<Void>.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        requester.apiClient.clubMemberNoteApi.put(note.clubId, requester.mapper.toRequestBody(note))
}
