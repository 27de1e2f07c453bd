/*
 * Holds one group as exchanged with the API. The mapper pairs each property with its snake_case
 * key, for example nrMembers with nr_members, except description, which travels as "descr".
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class GroupJsonModel : JsonModel {
    @JsonField
    var description: String? = null

    @JsonField
    var joinable: Boolean = false

    /**
     * This stays the raw number from allowed_to_comment, unlike allowedToPost, which is a boolean.
     */
    @JsonField
    var allowedToComment: Int = 0

    @JsonField
    var allowedToPost: Boolean = false

    @JsonField
    var nrMembers: Int = 0

    @JsonField
    var pendingInvitation: Boolean = false

    @JsonField
    var avatar: String? = null

    @JsonField
    var clubId: String? = null

    @JsonField
    var groupId: Int = 0

    @JsonField
    var joined: Boolean = false

    /**
     * Declared non-null; a JSON null from the mapper leaves the default here, as with language
     * and headerImage.
     */
    @JsonField
    var name = ""

    @JsonField
    var language = ""

    @JsonField
    var headerImage = ""
}
