/*
 * Holds one social feed update as a Serializable value, built by SocialUpdateMapper from either a
 * server JSON model or a database row. Comment and like counts, the liked flag, detail text and
 * both video ids are mutable so they can change in place after mapping. A null previews argument
 * is normalized to an empty list.
 */
package velrato.android.common.domain.model.socialupdate

import velrato.android.common.domain.api.socialupdate.jsonmodel.ActivityPreview
import java.io.Serializable

class SocialUpdate(
    val localId: Int,
    val remoteId: Int,
    val streamType: StreamType,
    val isDerivedFromMessage: Boolean,
    val userAvatar: String,
    val userId: Int,
    val userDisplayname: String,
    var nrComments: Int,
    var nrLikes: Int,
    var userLiked: Boolean,
    val timestamp: Int,
    val message: String,
    val messageId: Int?,
    val order: Int,
    val isCommentSectionAllowed: Boolean,
    val image: String?,
    var youtubeVideoId: String,
    var vimeoVideoId: String,
    val detailTitle: String?,
    val detailSubtitle: String?,
    var detailText: String?,
    val detailImage: String?,
    val appLink: String?,
    val highlightedMsgText: String?,
    val highlightedMsgAppLink: String?,
    activityPreviews: List<ActivityPreview>?,
    val commentText: String?,
    val commentUserId: Int,
    val commentUserAvatar: String?,
    val commentUserDisplayname: String?,
    val commentTimestamp: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    val isPostedByEmployee: Boolean
) : Serializable {
    /**
     * Enum containing all the possible streams that updates can be a part of. The [id] is the value stored in the database.
     */
    enum class StreamType(val id: Int) {
        /**
         * Each id is written to the stream_type column, so changing a number breaks the lookup of
         * rows already stored.
         */
        MAIN(0),
        USER_PROFILE(1),
        GROUP_MESSAGES(2),
        CHALLENGE_UPDATES(3),
        /**
         * Fallback for any stored id that matches no other entry, and the mapper's default stream.
         */
        UNKNOWN(-1);

        companion object
    }

    /**
     * Null becomes an empty list here, so readers never need a null check.
     */
    val activityPreviews: List<ActivityPreview> = activityPreviews ?: emptyList()
}
