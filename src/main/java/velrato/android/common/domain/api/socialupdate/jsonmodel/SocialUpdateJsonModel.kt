/*
 * Holds one social update as public mutable fields that its mapper reads and assigns directly.
 * Numbers and flags default to 0 and false, strings to empty, and the preview list to an empty
 * list.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES) class SocialUpdateJsonModel : JsonModel {

    @JvmField @JsonField var userId = 0
    @JvmField @JsonField var nrComments = 0
    @JvmField @JsonField var nrLikes = 0
    @JvmField @JsonField var userLiked = 0
    @JvmField @JsonField var timestamp = 0

    @JvmField @JsonField var order = 0

    @JvmField @JsonField var commentsAllowed = false
    @JvmField @JsonField var updateId = 0
    @JvmField @JsonField var commentUserId = 0
    @JvmField @JsonField var commentTimestamp = 0
    @JvmField @JsonField var imageWidth = 0
    @JvmField @JsonField var imageHeight = 0
    @JvmField @JsonField var postedByEmployee = false

    /**
     * The mapper always writes the non-null strings, so a field that is never set serializes as an
     * empty string.
     */
    @JvmField @JsonField var userAvatar: String = ""
    @JvmField @JsonField var userDisplayName: String = ""
    @JvmField @JsonField var message: String = ""
    /**
     * The only nullable number: when it is null, the message_id key is left out on serialization.
     * A new instance starts at 0.
     */
    @JvmField @JsonField var messageId: Int? = 0

    @JvmField @JsonField var image: String = ""

    @JvmField @JsonField var detailTitle: String = ""
    @JvmField @JsonField var detailSubtitle: String = ""
    @JvmField @JsonField var detailText: String = ""

    @JvmField @JsonField var detailImage: String = ""

    @JvmField @JsonField var appLink: String = ""
    @JvmField @JsonField var highlightedMsgText: String = ""
    @JvmField @JsonField var highlightedMsgAppLink: String = ""

    /**
     * Parsing replaces this list with a new one built from the JSON array, so this starting list
     * is kept only when the key is absent.
     */
    @JvmField @JsonField var activityPreviews: MutableList<ActivityPreview> = ArrayList()

    @JvmField @JsonField var comment: String = ""
    @JvmField @JsonField var commentUserAvatar: String = ""
    @JvmField @JsonField var commentUserDisplayName: String = ""
}
