/*
 * Moshi JSON model carrying one coach member id, read from the club member coaches listing.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class ClubMemberCoachesJsonModel(
    var coach_member_id: Long
) : JsonModel
