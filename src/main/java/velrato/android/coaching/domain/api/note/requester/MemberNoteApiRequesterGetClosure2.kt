/*
 * Fetches the notes of the client's member within its club and passes the response through
 * mapResponseList with the requester's mapper.
 */
package velrato.android.coaching.domain.api.note.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.extensions.mapResponseList
import kotlinx.coroutines.CoroutineScope

class MemberNoteApiRequesterGetClosure2(
    val requester: MemberNoteApiRequester,
    val coachClient: CoachClient
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = coachClient.run {
        // memberId!! throws before any request is sent when memberId is null.
        requester.apiClient.clubMemberNoteApi.getNotes(clubId, memberId!!).mapResponseList(requester.mapper)
    }
}
