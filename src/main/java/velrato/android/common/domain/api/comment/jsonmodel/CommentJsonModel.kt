/*
 * Holds the fields of one comment as CommentJsonModel$$JsonObjectMapper reads them from and writes
 * them to JSON.
 */
package velrato.android.common.domain.api.comment.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class CommentJsonModel : JsonModel {

    /**
     * A key missing from the JSON leaves the default shown here: 0, false or an empty string.
     */
    @JsonField
    @JvmField
    var userId: Int = 0

    @JsonField
    @JvmField
    var nrLikes: Int = 0

    /**
     * Kept as an integer flag, because the mapper reads user_liked with valueAsInt.
     */
    @JsonField
    @JvmField
    var userLiked: Int = 0

    @JsonField
    @JvmField
    var timestamp: Int = 0

    @JsonField
    @JvmField
    var postedByEmployee: Boolean = false

    @JsonField
    @JvmField
    var commentId: Long = 0

    @JsonField
    @JvmField
    var comment = ""

    @JsonField
    @JvmField
    var userAvatar = ""

    @JsonField
    @JvmField
    var userDisplayName = ""
}
