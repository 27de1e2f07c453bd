package velrato.android.coaching.domain.api.note.requester

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.extensions.mapResponseList
import kotlinx.coroutines.CoroutineScope

class MemberNoteApiRequesterGetClosure2(
    val requester: MemberNoteApiRequester,
    val elriTec: ElriTec
) : suspend (CoroutineScope) -> Any? {

    /**
     * Throws if memberId is null, before any request is sent.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = elriTec.run {
        // Each response entry goes through the mapper, so the result is a list of mapped items.
        requester.apiClient.clubMemberNoteApi.getNotes(clubId, memberId!!).mapResponseList(requester.mapper)
    }
}
