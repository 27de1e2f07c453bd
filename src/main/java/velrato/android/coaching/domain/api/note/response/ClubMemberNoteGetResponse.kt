/*
 * Wraps the list of note JSON models from the notes request, in the list-result shape of
 * GetResponseWithListResult.
 */
package velrato.android.coaching.domain.api.note.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNoteJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

/**
 * generateAdapter makes Moshi use ClubMemberNoteGetResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ClubMemberNoteGetResponse(
    override var result: List<MemberNoteJsonModel>
) : GetResponseWithListResult<MemberNoteJsonModel>
