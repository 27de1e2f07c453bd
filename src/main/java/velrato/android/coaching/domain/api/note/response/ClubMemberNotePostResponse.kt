/*
 * Body of a note post response: one result object, decoded by the generated
 * ClubMemberNotePostResponseJsonAdapter.
 */
package velrato.android.coaching.domain.api.note.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNotePostResponseJsonModel

@JsonClass(generateAdapter = true)
data class ClubMemberNotePostResponse(
    var result: MemberNotePostResponseJsonModel
)
