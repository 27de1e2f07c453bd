/*
 * Response body for a club member's permissions, wrapping one required result object.
 */
package velrato.android.coaching.domain.api.clubmember.permission.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.clubmember.permission.jsonmodel.MemberPermissionsJsonModel

@JsonClass(generateAdapter = true)
data class ClubMemberPermissionGetResponse(
    var result: MemberPermissionsJsonModel
)
