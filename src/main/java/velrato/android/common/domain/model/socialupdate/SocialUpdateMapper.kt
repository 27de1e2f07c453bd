/*
 * Converts social updates between server JSON models, database cursor rows and ContentValues for
 * writing rows. The JSON path takes its stream type from the mutable streamType field, while the
 * cursor path reads the stored stream_type id. Column names in fromCursor and toContentValues must
 * stay in step, because each reads back what the other writes. Optional fields are written only
 * when present, and both read paths leave the two video ids empty.
 */
package velrato.android.common.domain.model.socialupdate

import android.content.ContentValues
import android.database.Cursor
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.socialupdate.jsonmodel.ActivityPreview
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel
import velrato.android.logging.Logger
import java.io.IOException
import javax.inject.Inject

class SocialUpdateMapper @Inject constructor() : Mapper(),
    Mapper.CursorMapper<SocialUpdate>,
    Mapper.JsonModelMapper<SocialUpdateJsonModel, SocialUpdate>,
    Mapper.ContentValuesMapper<SocialUpdate> {

    /**
     * Shared state read by every mapJsonModel call, so set it before mapping a batch. Every entity
     * mapped until it changes gets the same stream, and it stays UNKNOWN if never set.
     */
    var streamType = SocialUpdate.StreamType.UNKNOWN

    /**
     * Maps in input order; an empty list gives an empty list.
     */
    override fun toEntities(jsonModels: List<SocialUpdateJsonModel>): List<SocialUpdate> {
        return jsonModels.map { toEntity(it) }
    }

    override fun toEntity(model: SocialUpdateJsonModel): SocialUpdate {
        return mapJsonModel(model)
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position it first.
     */
    override fun fromCursor(cursor: Cursor): SocialUpdate {
        val streamTypeId = CursorHelper.getInt(cursor, "stream_type")
        // Linear search over the entries: a stored 2 gives GROUP_MESSAGES, while a stored 7 or a
        // missing value matching no id gives UNKNOWN.
        val streamType: SocialUpdate.StreamType = SocialUpdate.StreamType.values().find {
            it.id == streamTypeId
        } ?: SocialUpdate.StreamType.UNKNOWN

        // Parse activity preview
        val activityPreviewsString = CursorHelper.getString(cursor, "activity_previews")
        var activityPreviews: List<ActivityPreview> = ArrayList()
        try {
            // The column is written only when previews exist, so for most rows it is null here
            // and the list stays empty.
            if (activityPreviewsString != null) {
                activityPreviews = LoganSquare.parseList(activityPreviewsString, ActivityPreview::class.java)
            }
        } catch (ioException: IOException) {
            Logger.recordThrowable(ioException)
        }

        val localId = CursorHelper.getInt(cursor, "_id")
        val remoteId = CursorHelper.getInt(cursor, "update_id")
        val isDerivedFromMessage = CursorHelper.getBoolean(cursor, "derived_from_message")

        // These three columns must be non-null in every row, because `!!` throws on null.
        val userAvatar = CursorHelper.getString(cursor, "user_avatar")!!
        val userId = CursorHelper.getInt(cursor, "user_id")
        val userDisplayname = CursorHelper.getString(cursor, "user_displayname")!!
        val nrComments = CursorHelper.getInt(cursor, "nr_comments")
        val nrLikes = CursorHelper.getInt(cursor, "nr_likes")
        val userLiked = CursorHelper.getBoolean(cursor, "user_liked")
        val timestamp = CursorHelper.getInt(cursor, "timestamp")
        val message = CursorHelper.getString(cursor, "message")!!
        val messageId = CursorHelper.getInt(cursor, "message_id")
        val order = CursorHelper.getInt(cursor, "update_order")
        val isCommentSectionAllowed = CursorHelper.getBoolean(cursor, "comments_allowed")
        val image = CursorHelper.getString(cursor, "image")
        val detailTitle = CursorHelper.getString(cursor, "detail_title")
        val detailSubtitle = CursorHelper.getString(cursor, "detail_subtitle")
        val detailText = CursorHelper.getString(cursor, "detail_text")
        val detailImage = CursorHelper.getString(cursor, "detail_image")
        val appLink = CursorHelper.getString(cursor, "app_link")
        val highlightedMessageText = CursorHelper.getString(cursor, "highlighted_msg_text")
        val highlightedMessageAppLink = CursorHelper.getString(cursor, "highlighted_msg_app_link")
        val commentText = CursorHelper.getString(cursor, "comment")
        val commentUserId = CursorHelper.getInt(cursor, "comment_user_id")
        val commentUserAvatar = CursorHelper.getString(cursor, "comment_user_avatar")
        val commentUserDisplayname = CursorHelper.getString(cursor, "comment_user_displayname")
        val commentTimestamp = CursorHelper.getInt(cursor, "comment_timestamp")
        val imageWidth = CursorHelper.getInt(cursor, "image_width")
        val imageHeight = CursorHelper.getInt(cursor, "image_height")
        val isPostedByEmployee = CursorHelper.getBoolean(cursor, "posted_by_employee")

        // Video ids are not stored in any column, so they are always empty when read back.
        return SocialUpdate(
            localId,
            remoteId,
            streamType,
            isDerivedFromMessage,
            userAvatar,
            userId,
            userDisplayname,
            nrComments,
            nrLikes,
            userLiked,
            timestamp,
            message,
            messageId,
            order,
            isCommentSectionAllowed,
            image,
            "",
            "",
            detailTitle,
            detailSubtitle,
            detailText,
            detailImage,
            appLink,
            highlightedMessageText,
            highlightedMessageAppLink,
            activityPreviews,
            commentText,
            commentUserId,
            commentUserAvatar,
            commentUserDisplayname,
            commentTimestamp,
            imageWidth,
            imageHeight,
            isPostedByEmployee
        )
    }

    /**
     * A local id of 0 marks an entity not yet stored; toContentValues turns it into a null _id.
     * JSON updates are never marked as derived from a message.
     */
    fun mapJsonModel(jsonModel: SocialUpdateJsonModel): SocialUpdate {
        // Create the model. NOTE: we're passing an empty string for both video ID's.
        return SocialUpdate(
            0,
            jsonModel.updateId,
            streamType,
            false,
            jsonModel.userAvatar,
            jsonModel.userId,
            jsonModel.userDisplayName,
            jsonModel.nrComments,
            jsonModel.nrLikes,
            jsonModel.userLiked == 1,
            jsonModel.timestamp,
            jsonModel.message,
            jsonModel.messageId,
            jsonModel.order,
            jsonModel.commentsAllowed,
            jsonModel.image,
            "",
            "",
            jsonModel.detailTitle,
            jsonModel.detailSubtitle,
            jsonModel.detailText,
            jsonModel.detailImage,
            jsonModel.appLink,
            jsonModel.highlightedMsgText,
            jsonModel.highlightedMsgAppLink,
            jsonModel.activityPreviews,
            jsonModel.comment,
            jsonModel.commentUserId,
            jsonModel.commentUserAvatar,
            jsonModel.commentUserDisplayName,
            jsonModel.commentTimestamp,
            jsonModel.imageWidth,
            jsonModel.imageHeight,
            jsonModel.postedByEmployee
        )
    }

    /**
     * A field left out adds no key, so the write does not set that column. fromCursor then reads
     * it back as null, or whatever CursorHelper gives for a missing int.
     */
    override fun toContentValues(socialUpdate: SocialUpdate): ContentValues {
        val values = ContentValues()

        // A localId of 5 is written as 5, while 0 or a negative value is written as a null _id.
        values.put("_id", if (socialUpdate.localId > 0) socialUpdate.localId else null)
        values.put("update_id", socialUpdate.remoteId)
        // Stores the enum's id, not its name: CHALLENGE_UPDATES is stored as 3.
        values.put("stream_type", socialUpdate.streamType.id)

        values.put("user_avatar", socialUpdate.userAvatar)
        values.put("user_id", socialUpdate.userId)
        values.put("user_displayname", socialUpdate.userDisplayname)
        values.put("nr_comments", socialUpdate.nrComments)
        values.put("nr_likes", socialUpdate.nrLikes)
        // userLiked and comments_allowed are put as Boolean values, while the two flags below are
        // put as explicit 1 or 0 ints.
        values.put("user_liked", socialUpdate.userLiked)
        values.put("timestamp", socialUpdate.timestamp)
        values.put("message", socialUpdate.message)
        values.put("comments_allowed", socialUpdate.isCommentSectionAllowed)
        values.put("update_order", socialUpdate.order)
        values.put("derived_from_message", if (socialUpdate.isDerivedFromMessage) 1 else 0)
        values.put("posted_by_employee", if (socialUpdate.isPostedByEmployee) 1 else 0)
        values.put("image_width", socialUpdate.imageWidth)
        values.put("image_height", socialUpdate.imageHeight)

        // Each nullable string below is added only when non-null.
        if (socialUpdate.image != null) {
            values.put("image", socialUpdate.image)
        }

        if (socialUpdate.detailTitle != null) {
            values.put("detail_title", socialUpdate.detailTitle)
        }

        if (socialUpdate.detailSubtitle != null) {
            values.put("detail_subtitle", socialUpdate.detailSubtitle)
        }

        if (socialUpdate.detailText != null) {
            values.put("detail_text", socialUpdate.detailText)
        }

        if (socialUpdate.detailImage != null) {
            values.put("detail_image", socialUpdate.detailImage)
        }

        if (socialUpdate.appLink != null) {
            values.put("app_link", socialUpdate.appLink)
        }

        if (socialUpdate.highlightedMsgText != null) {
            values.put("highlighted_msg_text", socialUpdate.highlightedMsgText)
        }

        if (socialUpdate.highlightedMsgAppLink != null) {
            values.put("highlighted_msg_app_link", socialUpdate.highlightedMsgAppLink)
        }

        if (socialUpdate.commentText != null) {
            values.put("comment", socialUpdate.commentText)
        }

        // A null, zero or negative message id is not written, so a stored row never holds 0 here.
        if (socialUpdate.messageId != null && socialUpdate.messageId > 0) {
            values.put("message_id", socialUpdate.messageId)
        }

        // A comment user id of 0 or less means there is no comment author, so the column is
        // skipped.
        if (socialUpdate.commentUserId > 0) {
            values.put("comment_user_id", socialUpdate.commentUserId)
        }

        if (socialUpdate.commentUserAvatar != null) {
            values.put("comment_user_avatar", socialUpdate.commentUserAvatar)
        }

        if (socialUpdate.commentUserDisplayname != null) {
            values.put("comment_user_displayname", socialUpdate.commentUserDisplayname)
        }

        // The same non-positive rule applies here: a comment timestamp of 0 leaves the column
        // unset.
        if (socialUpdate.commentTimestamp > 0) {
            values.put("comment_timestamp", socialUpdate.commentTimestamp)
        }

        // The previews are stored as one JSON array string, which fromCursor parses back with the
        // same ActivityPreview type.
        if (socialUpdate.activityPreviews.isNotEmpty()) {
            try {
                values.put("activity_previews", LoganSquare.serialize(socialUpdate.activityPreviews, ActivityPreview::class.java))
            } catch (ioException: IOException) {
                Logger.recordThrowable(ioException)
            }
        }

        return values
    }
}
