/*
 * Holds one club membership of a user in mutable fields that the LoganSquare mapper fills from
 * JSON, with the three ids defaulting to 0 and the other fields to null.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class UserClubMemberJsonModel : JsonModel {
    @JsonField
    var memberId: Long = 0

    @JsonField
    var externalMemberId: String? = null

    @JsonField
    var ownMemberId: String? = null

    @JsonField
    var memberPro: Boolean? = null

    @JsonField
    var clubId: Long = 0

    @JsonField
    var superClubId: Long = 0
}
