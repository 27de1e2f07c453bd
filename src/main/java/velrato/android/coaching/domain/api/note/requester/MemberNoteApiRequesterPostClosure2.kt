/*
 * Runs inside post on Dispatchers.IO, mapping the note to a request body and posting it under the
 * note's clubId.
 */
package velrato.android.coaching.domain.api.note.requester

import velrato.android.coaching.domain.model.note.MemberNote
import kotlinx.coroutines.CoroutineScope

class MemberNoteApiRequesterPostClosure2(
    val requester: MemberNoteApiRequester,
    val note: MemberNote
) : suspend (CoroutineScope) -> Any? {

    /**
     * post casts this Any? result back to its Response type.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        requester.apiClient.clubMemberNoteApi.post(note.clubId, requester.mapper.toRequestBody(note))
}
