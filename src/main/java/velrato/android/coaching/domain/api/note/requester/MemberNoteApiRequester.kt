package velrato.android.coaching.domain.api.note.requester

import retrofit2.Response
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import velrato.android.coaching.domain.api.note.response.ClubMemberNotePostResponse
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import javax.inject.Inject

/**
 * Fields are field-injected, so they stay uninitialised until injection runs; reading them earlier
 * throws.
 */
class MemberNoteApiRequester @Inject constructor() {

    @Inject
    lateinit var mapper: MemberNoteMapper
    @Inject
    lateinit var apiClient: CoachApiClient

    /**
     * Sends a new note; the response carries the note's remote id.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun post(note: MemberNote): Response<ClubMemberNotePostResponse> =
        withContext(Dispatchers.IO, MemberNoteApiRequesterPostClosure2(this, note)) as Response<ClubMemberNotePostResponse>

    /**
     * Sends the changes of a note that is already on the server.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun put(note: MemberNote): Response<Void> =
        withContext(Dispatchers.IO, MemberNoteApiRequesterPutClosure2(this, note)) as Response<Void>
}
