/*
 * Wraps a coaches response whose single result field holds the list of coach models, decoded and
 * encoded by ClubMemberCoachesGetResponseJsonAdapter.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel.ClubMemberCoachesJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class ClubMemberCoachesGetResponse(override var result: List<ClubMemberCoachesJsonModel>) : GetResponseWithListResult<ClubMemberCoachesJsonModel>
