/*
 * Holds the list of permission names returned for a club member, read and written under the
 * member_permissions key.
 */
package velrato.android.coaching.domain.api.clubmember.permission.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class MemberPermissionsJsonModel(
    var member_permissions: List<String>
) : JsonModel
