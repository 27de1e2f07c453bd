/*
 * Request body carrying the coach member id for an assign call.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubMemberCoachesAssignRequestBody(
    val coach_member_id: Long
)
