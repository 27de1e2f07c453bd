/*
 * Turns a comment JSON object into a CommentJsonModel and back. parse checks that the input is an
 * object, then feeds each key and its value to parseField, which copies the known keys onto the
 * model and ignores the rest. serialize writes the same nine keys. It leaves out string fields
 * that are null but always writes the numbers and the boolean, so a model with default values
 * still produces zeros and false.
 */
package velrato.android.common.domain.api.comment.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `CommentJsonModel$$JsonObjectMapper` : JsonMapper<CommentJsonModel>() {

    override fun parse(jp: JsonParser): CommentJsonModel? {
        val instance = CommentJsonModel()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // A non-object input, such as a JSON null, is skipped and returns null.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Skips the nested value of an ignored key, so an unknown object or array does not
            // shift the keys that follow.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: CommentJsonModel, fieldName: String, jp: JsonParser) {
        // Keys not listed fall through and leave the model's defaults in place.
        when (fieldName) {
            "comment" -> {
                // With null as the default, a JSON null or a non-scalar value sets null rather
                // than the text null.
                instance.comment = jp.getValueAsString(null)
            }
            "comment_id" -> {
                // Jackson's valueAsLong and valueAsInt convert numeric strings and return 0 for
                // values they cannot convert, such as null or an object, instead of throwing.
                instance.commentId = jp.valueAsLong
            }
            "nr_likes" -> {
                instance.nrLikes = jp.valueAsInt
            }
            "posted_by_employee" -> {
                // Non-boolean tokens are converted by Jackson, so for example 1 gives true and a
                // JSON null gives false.
                instance.postedByEmployee = jp.valueAsBoolean
            }
            "timestamp" -> {
                instance.timestamp = jp.valueAsInt
            }
            "user_avatar" -> {
                instance.userAvatar = jp.getValueAsString(null)
            }
            "user_displayname" -> {
                instance.userDisplayName = jp.getValueAsString(null)
            }
            "user_id" -> {
                instance.userId = jp.valueAsInt
            }
            "user_liked" -> {
                // user_liked arrives as a number, not a boolean, and is stored as one.
                instance.userLiked = jp.valueAsInt
            }
        }
    }

    override fun serialize(
        instance: CommentJsonModel,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        // A null string is left out of the output entirely rather than written as JSON null.
        val comment = instance.comment
        if (comment != null) {
            jsonGenerator.writeStringField("comment", comment)
        }

        // Numbers and the boolean have no null case, so their keys are always written.
        val commentId = instance.commentId
        jsonGenerator.writeFieldName("comment_id")
        jsonGenerator.writeNumber(commentId)

        val nrLikes = instance.nrLikes
        jsonGenerator.writeFieldName("nr_likes")
        jsonGenerator.writeNumber(nrLikes)

        val postedByEmployee = instance.postedByEmployee
        jsonGenerator.writeFieldName("posted_by_employee")
        jsonGenerator.writeBoolean(postedByEmployee)

        val timestamp = instance.timestamp
        jsonGenerator.writeFieldName("timestamp")
        jsonGenerator.writeNumber(timestamp)

        val userAvatar = instance.userAvatar
        if (userAvatar != null) {
            jsonGenerator.writeStringField("user_avatar", userAvatar)
        }

        val userDisplayName = instance.userDisplayName
        if (userDisplayName != null) {
            jsonGenerator.writeStringField("user_displayname", userDisplayName)
        }

        val userId = instance.userId
        jsonGenerator.writeFieldName("user_id")
        jsonGenerator.writeNumber(userId)

        val userLiked = instance.userLiked
        jsonGenerator.writeFieldName("user_liked")
        jsonGenerator.writeNumber(userLiked)

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
