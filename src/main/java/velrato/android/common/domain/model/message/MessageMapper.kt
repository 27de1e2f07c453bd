/*
 * Maps message JSON to Message entities, copying most fields directly and reducing video_url to a
 * bare video id. The YouTube and Vimeo patterns each run separately against the same URL, and an
 * id stays empty unless its own pattern finds a match.
 */
package velrato.android.common.domain.model.message

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import java.util.regex.Pattern
import javax.inject.Inject

class MessageMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<MessageJsonModel, Message> {

  companion object {
    val YOUTUBE_PATTERN: Pattern =
        Pattern.compile(".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*",
            Pattern.CASE_INSENSITIVE)
    val VIMEO_PATTERN: Pattern = Pattern.compile(
            "[http|https]+:\\/\\/(?:www\\.|)(?:player\\.|)vimeo\\.com(\\/([a-zA-Z0-9_\\-]+))*(&.+)?\\/([0-9]+)",
            Pattern.CASE_INSENSITIVE)
  }

  override fun toEntities(jsonModels: List<MessageJsonModel>): List<Message> {
    return jsonModels.map { toEntity(it) }
  }

  override fun toEntity(jsonModel: MessageJsonModel): Message {
    val messageId = jsonModel.message_id
    val message = jsonModel.message
    val userId = jsonModel.user_id
    val userAvatar = jsonModel.user_avatar
    val userDisplayname = jsonModel.user_displayname
    val nrComments = jsonModel.nr_comments
    val nrLikes = jsonModel.nr_likes
    // user_liked arrives as a number, and only 1 counts as liked.
    val isLiked = jsonModel.user_liked == 1
    val timestamp = jsonModel.timestamp
    var videoUrl = jsonModel.video_url
    val youtubeMatcher = YOUTUBE_PATTERN.matcher(videoUrl)
    var youtubeId = ""

    // find() searches anywhere in the URL, so surrounding text does not stop a match.
    if (youtubeMatcher.find()) {
      youtubeId = youtubeMatcher.group(1)
    }

    videoUrl = jsonModel.video_url
    val vimeoMatcher = VIMEO_PATTERN.matcher(videoUrl)
    var vimeoId = ""

    if (vimeoMatcher.find()) {
      vimeoId = vimeoMatcher.group(4)
    }

    val image = jsonModel.image
    val imageHeight = jsonModel.image_height
    val imageWidth = jsonModel.image_width
    val isPostedByEmployee = jsonModel.posted_by_employee

    return Message(messageId, message, userId, userAvatar, userDisplayname, nrComments, nrLikes,
        isLiked, timestamp, youtubeId, vimeoId, image, imageHeight, imageWidth, isPostedByEmployee)
  }
}
