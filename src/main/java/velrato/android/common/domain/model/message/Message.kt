/*
 * Message from the API that can be turned into a SocialUpdate through toSocialUpdate, with the
 * caller deciding whether it is public.
 */
package velrato.android.common.domain.model.message

import velrato.android.common.domain.api.socialupdate.jsonmodel.ActivityPreview
import velrato.android.common.domain.model.socialupdate.SocialUpdate

class Message(val messageId: Int, val message: String,
    val userId: Int, val userAvatar: String, val userDisplayname: String,
    val nrComments: Int, val nrLikes: Int, val userLiked: Boolean,
    val timestamp: Int, val youtubeVideoId: String, val vimeoVideoId: String, val image: String,
    val imageHeight: Int, val imageWidth: Int, val isPostedByEmployee : Boolean) {
  fun toSocialUpdate(isPublic: Boolean): SocialUpdate {
    // messageId fills the second argument and two later positions, the stream type is UNKNOWN, and
    // fields Message lacks get empty strings, zeros or an empty list. imageWidth is passed before
    // imageHeight, the reverse of Message's own order.
    return SocialUpdate(0, messageId, SocialUpdate.StreamType.UNKNOWN, true,
        userAvatar, userId, userDisplayname, nrComments, nrLikes, userLiked, timestamp,
        message, messageId, messageId, isPublic, image,
        youtubeVideoId, vimeoVideoId, "", "", "", "", "", "", "",
        ArrayList<ActivityPreview>(), "", 0, "", "", 0, imageWidth, imageHeight,
        isPostedByEmployee)
  }
}
