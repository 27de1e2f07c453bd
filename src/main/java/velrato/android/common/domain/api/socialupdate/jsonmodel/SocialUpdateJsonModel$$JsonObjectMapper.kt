/*
 * Converts SocialUpdateJsonModel objects to and from JSON using a streaming Jackson parser and
 * generator. parse loops over an object's keys and calls parseField with the parser on each value.
 * parseField fills scalar fields directly and builds the activity_previews list by passing each
 * array element to the shared ActivityPreview mapper. serialize writes the same keys in the same
 * alphabetical order and hands each preview object to that mapper. The only key it leaves out is
 * message_id, when that value is null.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

import app.json.ArrayFieldWriter

class `SocialUpdateJsonModel$$JsonObjectMapper` : JsonMapper<SocialUpdateJsonModel>() {
    companion object {
        /**
         * Looked up once and shared by parseField and serialize, so each preview element goes
         * through the same mapper as a standalone ActivityPreview.
         */
        private val activityPreviewMapper: JsonMapper<ActivityPreview> = LoganSquare.mapperFor(ActivityPreview::class.java)
    }

    override fun parse(jp: JsonParser): SocialUpdateJsonModel? {
        val instance = SocialUpdateJsonModel()
        // Moves a new parser to its first token; a parser that already has a current token is left
        // where it is.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Anything other than an object, such as a JSON null, returns null without filling a
        // model.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Steps over nested content that parseField did not read, such as an unknown key whose
            // value is an object, so the next nextToken reaches a key or the closing brace.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class) override fun parseField(instance: SocialUpdateJsonModel,
            fieldName: String,
            jp: JsonParser) {
        if ("activity_previews" == fieldName) {
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<ActivityPreview>()
                // Each nextToken here lands on the first token of an element.
                // activityPreviewMapper.parse sees a current token, so it does not advance. It
                // returns with the parser on that element's last token, so the next call moves to
                // the following element or to END_ARRAY.
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    val item = activityPreviewMapper.parse(jp)
                    collection.add(item)
                }
                // The new list replaces the default instead of being added to, so an empty array
                // gives an empty list. After the loop the parser sits on END_ARRAY, so the
                // skipChildren call in parse does nothing.
                instance.activityPreviews = collection
            } else {
                // the list is non-null, so a value that is not an array is rejected
                throw NullPointerException()
            }
        } else if ("app_link" == fieldName) {
            // Strings are read with a null default, so a JSON null or a non-scalar value gives
            // null.
            instance.appLink = jp.getValueAsString(null)
        } else if ("comment" == fieldName) {
            instance.comment = jp.getValueAsString(null)
        } else if ("comment_timestamp" == fieldName) {
            // Ints come from Jackson's conversion: 42 or "42" gives 42, while null or non-numeric
            // text gives 0.
            instance.commentTimestamp = jp.valueAsInt
        } else if ("comment_user_avatar" == fieldName) {
            instance.commentUserAvatar = jp.getValueAsString(null)
        } else if ("comment_user_displayname" == fieldName) {
            instance.commentUserDisplayName = jp.getValueAsString(null)
        } else if ("comment_user_id" == fieldName) {
            instance.commentUserId = jp.valueAsInt
        } else if ("comments_allowed" == fieldName) {
            // True for JSON true, a non-zero int or the text "true"; false for anything else,
            // including null.
            instance.commentsAllowed = jp.valueAsBoolean
        } else if ("detail_image" == fieldName) {
            instance.detailImage = jp.getValueAsString(null)
        } else if ("detail_subtitle" == fieldName) {
            instance.detailSubtitle = jp.getValueAsString(null)
        } else if ("detail_text" == fieldName) {
            instance.detailText = jp.getValueAsString(null)
        } else if ("detail_title" == fieldName) {
            instance.detailTitle = jp.getValueAsString(null)
        } else if ("highlighted_msg_app_link" == fieldName) {
            instance.highlightedMsgAppLink = jp.getValueAsString(null)
        } else if ("highlighted_msg_text" == fieldName) {
            instance.highlightedMsgText = jp.getValueAsString(null)
        } else if ("image" == fieldName) {
            instance.image = jp.getValueAsString(null)
        } else if ("image_height" == fieldName) {
            instance.imageHeight = jp.valueAsInt
        } else if ("image_width" == fieldName) {
            instance.imageWidth = jp.valueAsInt
        } else if ("message" == fieldName) {
            instance.message = jp.getValueAsString(null)
        } else if ("message_id" == fieldName) {
            // messageId is the only nullable number. A JSON null stores null instead of the 0 that
            // valueAsInt would return, and serialize then leaves out the key.
            instance.messageId = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
        } else if ("nr_comments" == fieldName) {
            instance.nrComments = jp.valueAsInt
        } else if ("nr_likes" == fieldName) {
            instance.nrLikes = jp.valueAsInt
        } else if ("order" == fieldName) {
            instance.order = jp.valueAsInt
        } else if ("posted_by_employee" == fieldName) {
            instance.postedByEmployee = jp.valueAsBoolean
        } else if ("timestamp" == fieldName) {
            instance.timestamp = jp.valueAsInt
        } else if ("update_id" == fieldName) {
            instance.updateId = jp.valueAsInt
        } else if ("user_avatar" == fieldName) {
            instance.userAvatar = jp.getValueAsString(null)
        } else if ("user_displayname" == fieldName) {
            instance.userDisplayName = jp.getValueAsString(null)
        } else if ("user_id" == fieldName) {
            instance.userId = jp.valueAsInt
        } else if ("user_liked" == fieldName) {
            instance.userLiked = jp.valueAsInt
        }
    }

    @Throws(IOException::class) override fun serialize(
            `object`: SocialUpdateJsonModel,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean) {
        // When this is false, the caller has already opened the enclosing object and will close
        // it, so only the fields are written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // opens the "activity_previews" array and iterates over its items
        val iterator1 = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "activity_previews", `object`.activityPreviews)
        while (iterator1.hasNext()) {
            // Null elements are skipped. Each non-null preview is written as its own complete
            // object because writeStartAndEnd is true.
            val object1 = iterator1.next() as ActivityPreview?
            if (object1 != null) {
                activityPreviewMapper.serialize(object1, jsonGenerator, true)
            }
        }
        // Closes the array opened by writeFieldAndIterate; it must come after the loop and before
        // the next field.
        jsonGenerator.writeEndArray()
        val appLink = `object`.appLink
        // Non-null string fields are written on every call, so a field that was never set appears
        // as an empty string instead of being left out.
        jsonGenerator.writeStringField("app_link", appLink)
        val comment = `object`.comment
        jsonGenerator.writeStringField("comment", comment)
        val commentTimestamp = `object`.commentTimestamp
        jsonGenerator.writeFieldName("comment_timestamp")
        jsonGenerator.writeNumber(commentTimestamp)
        val commentUserAvatar = `object`.commentUserAvatar
        jsonGenerator.writeStringField("comment_user_avatar", commentUserAvatar)
        val commentUserDisplayName = `object`.commentUserDisplayName
        jsonGenerator.writeStringField("comment_user_displayname", commentUserDisplayName)
        val commentUserId = `object`.commentUserId
        jsonGenerator.writeFieldName("comment_user_id")
        jsonGenerator.writeNumber(commentUserId)
        val commentsAllowed = `object`.commentsAllowed
        jsonGenerator.writeFieldName("comments_allowed")
        jsonGenerator.writeBoolean(commentsAllowed)
        val detailImage = `object`.detailImage
        jsonGenerator.writeStringField("detail_image", detailImage)
        val detailSubtitle = `object`.detailSubtitle
        jsonGenerator.writeStringField("detail_subtitle", detailSubtitle)
        val detailText = `object`.detailText
        jsonGenerator.writeStringField("detail_text", detailText)
        val detailTitle = `object`.detailTitle
        jsonGenerator.writeStringField("detail_title", detailTitle)
        val highlightedMsgAppLink = `object`.highlightedMsgAppLink
        jsonGenerator.writeStringField("highlighted_msg_app_link", highlightedMsgAppLink)
        val highlightedMsgText = `object`.highlightedMsgText
        jsonGenerator.writeStringField("highlighted_msg_text", highlightedMsgText)
        val image = `object`.image
        jsonGenerator.writeStringField("image", image)
        val imageHeight = `object`.imageHeight
        jsonGenerator.writeFieldName("image_height")
        jsonGenerator.writeNumber(imageHeight)
        val imageWidth = `object`.imageWidth
        jsonGenerator.writeFieldName("image_width")
        jsonGenerator.writeNumber(imageWidth)
        val message = `object`.message
        jsonGenerator.writeStringField("message", message)
        val messageId = `object`.messageId
        // Unlike the other numbers, message_id is left out when null. Parsing that output back
        // leaves messageId at its default of 0, not null.
        if (messageId != null) {
            jsonGenerator.writeFieldName("message_id")
            jsonGenerator.writeNumber(messageId)
        }
        val nrComments = `object`.nrComments
        jsonGenerator.writeFieldName("nr_comments")
        jsonGenerator.writeNumber(nrComments)
        val nrLikes = `object`.nrLikes
        jsonGenerator.writeFieldName("nr_likes")
        jsonGenerator.writeNumber(nrLikes)
        val order = `object`.order
        jsonGenerator.writeFieldName("order")
        jsonGenerator.writeNumber(order)
        val postedByEmployee = `object`.postedByEmployee
        jsonGenerator.writeFieldName("posted_by_employee")
        jsonGenerator.writeBoolean(postedByEmployee)
        val timestamp = `object`.timestamp
        jsonGenerator.writeFieldName("timestamp")
        jsonGenerator.writeNumber(timestamp)
        val updateId = `object`.updateId
        jsonGenerator.writeFieldName("update_id")
        jsonGenerator.writeNumber(updateId)
        val userAvatar = `object`.userAvatar
        jsonGenerator.writeStringField("user_avatar", userAvatar)
        val userDisplayName = `object`.userDisplayName
        jsonGenerator.writeStringField("user_displayname", userDisplayName)
        val userId = `object`.userId
        jsonGenerator.writeFieldName("user_id")
        jsonGenerator.writeNumber(userId)
        val userLiked = `object`.userLiked
        jsonGenerator.writeFieldName("user_liked")
        jsonGenerator.writeNumber(userLiked)
        // Closes the object only if this call opened it.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
