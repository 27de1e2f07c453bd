package velrato.android.common.domain.api.comment.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `CommentJsonModel$$JsonObjectMapper` : JsonMapper<CommentJsonModel>() {

    override fun parse(jp: JsonParser): CommentJsonModel? {
        var instance: CommentJsonModel? = CommentJsonModel()
        if (jp.f() == null) {
            jp.z()
        }
        if (jp.f() != JsonToken.START_OBJECT) {
            jp.A()
            return null
        }
        while (jp.z() != JsonToken.END_OBJECT) {
            val fieldName = jp.e()
            jp.z()
            parseField(instance, fieldName, jp)
            jp.A()
        }
        return instance
    }

    /**
     * Unknown keys are ignored without error.
     */
    override fun parseField(instance: CommentJsonModel, fieldName: String, jp: JsonParser) {
        when (fieldName) {
            "comment" -> {
                // A JSON null here yields null into a non-null String field.
                instance.comment = jp.x(null)
            }
            "comment_id" -> {
                instance.commentId = jp.v()
            }
            "nr_likes" -> {
                instance.nrLikes = jp.t()
            }
            "posted_by_employee" -> {
                instance.postedByEmployee = jp.p()
            }
            "timestamp" -> {
                instance.timestamp = jp.t()
            }
            "user_avatar" -> {
                instance.userAvatar = jp.x(null)
            }
            "user_displayname" -> {
                instance.userDisplayName = jp.x(null)
            }
            "user_id" -> {
                instance.userId = jp.t()
            }
            "user_liked" -> {
                instance.userLiked = jp.t()
            }
        }
    }

    override fun serialize(
        instance: CommentJsonModel,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        // The string fields are written only when non-null; numeric and boolean fields are always
        // written.
        val comment = instance.comment
        if (comment != null) {
            jsonGenerator.p("comment", comment)
        }

        val commentId = instance.commentId
        // Key names match those read in parseField, so a round trip keeps every field.
        jsonGenerator.d("comment_id")
        jsonGenerator.j(commentId)

        val nrLikes = instance.nrLikes
        jsonGenerator.d("nr_likes")
        jsonGenerator.h(nrLikes)

        val postedByEmployee = instance.postedByEmployee
        jsonGenerator.d("posted_by_employee")
        jsonGenerator.a(postedByEmployee)

        val timestamp = instance.timestamp
        jsonGenerator.d("timestamp")
        jsonGenerator.h(timestamp)

        val userAvatar = instance.userAvatar
        if (userAvatar != null) {
            jsonGenerator.p("user_avatar", userAvatar)
        }

        val userDisplayName = instance.userDisplayName
        if (userDisplayName != null) {
            jsonGenerator.p("user_displayname", userDisplayName)
        }

        val userId = instance.userId
        jsonGenerator.d("user_id")
        jsonGenerator.h(userId)

        val userLiked = instance.userLiked
        jsonGenerator.d("user_liked")
        jsonGenerator.h(userLiked)

        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
