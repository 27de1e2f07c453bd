/*
 * Converts UserSettingsJsonModel to and from JSON with Jackson streaming calls, matching each key
 * by its literal name. parse walks one object token by token and hands every key to parseField,
 * which fills the matching Int property; serialize writes all thirteen settings back as numbers.
 * Keys that parseField does not know leave the instance untouched, and a key missing from the
 * input keeps the model's default of 0.
 */
package velrato.android.common.domain.api.usersettings.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `UserSettingsJsonModel$$JsonObjectMapper` : JsonMapper<UserSettingsJsonModel>() {
    override fun parse(jsonParser: JsonParser): UserSettingsJsonModel? {
        val instance = UserSettingsJsonModel()
        // On a parser that has read nothing yet, the current token is null, so one step moves it
        // onto the first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Input that is not a JSON object, such as an array or a JSON null, is skipped whole, and
        // parsing yields null instead of an empty model.
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass reads a field name, moves onto its value and parses it; the loop ends on the
        // object's closing brace.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // For an unknown key whose value is an object or array, skipChildren jumps past the
            // whole subtree so the next nextToken lands on the following field name; for scalars
            // it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Values go through getValueAsInt, which turns a numeric string like "3" into 3, truncates 2.7
     * to 2, maps true to 1, and returns 0 for what it cannot convert, such as null or "on".
     */
    override fun parseField(instance: UserSettingsJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("add_nutrition_exercise_calories" == fieldName) {
            instance.addNutritionExerciseCalories = jsonParser.getValueAsInt()
        } else if ("avatar_type" == fieldName) {
            instance.avatarType = jsonParser.getValueAsInt()
        } else if ("push_schedule_event_booking" == fieldName) {
            instance.pushScheduleEventBooking = jsonParser.getValueAsInt()
        } else if ("push_social_achievement" == fieldName) {
            instance.pushSocialAchievement = jsonParser.getValueAsInt()
        } else if ("push_social_comment_after_blog" == fieldName) {
            instance.pushSocialCommentAfterBlog = jsonParser.getValueAsInt()
        } else if ("push_social_comment_after_blog_comment" == fieldName) {
            instance.pushSocialCommentAfterBlogComment = jsonParser.getValueAsInt()
        } else if ("push_social_comment_after_group_comment" == fieldName) {
            instance.pushSocialCommentAfterGroupComment = jsonParser.getValueAsInt()
        } else if ("push_social_comment_after_group_msg" == fieldName) {
            instance.pushSocialCommentAfterGroupMsg = jsonParser.getValueAsInt()
        } else if ("push_social_likes" == fieldName) {
            instance.pushSocialLikes = jsonParser.getValueAsInt()
        } else if ("push_social_new_follower" == fieldName) {
            instance.pushSocialNewFollower = jsonParser.getValueAsInt()
        } else if ("push_social_new_group_msg" == fieldName) {
            instance.pushSocialNewGroupMsg = jsonParser.getValueAsInt()
        } else if ("push_social_private_message" == fieldName) {
            instance.pushSocialPrivateMessage = jsonParser.getValueAsInt()
        } else if ("push_social_profile_reaction" == fieldName) {
            instance.pushSocialProfileReaction = jsonParser.getValueAsInt()
        }
    }

    override fun serialize(`object`: UserSettingsJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false, the fields go into an object the caller has already opened.
        if (writeStartAndEnd) jsonGenerator.writeStartObject()
        // Every field is written on each call, in alphabetical key order, because the Int
        // properties can never be null; fieldValue is reused for each one.
        var fieldValue = `object`.addNutritionExerciseCalories
        jsonGenerator.writeFieldName("add_nutrition_exercise_calories")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.avatarType
        jsonGenerator.writeFieldName("avatar_type")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushScheduleEventBooking
        jsonGenerator.writeFieldName("push_schedule_event_booking")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialAchievement
        jsonGenerator.writeFieldName("push_social_achievement")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialCommentAfterBlog
        jsonGenerator.writeFieldName("push_social_comment_after_blog")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialCommentAfterBlogComment
        jsonGenerator.writeFieldName("push_social_comment_after_blog_comment")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialCommentAfterGroupComment
        jsonGenerator.writeFieldName("push_social_comment_after_group_comment")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialCommentAfterGroupMsg
        jsonGenerator.writeFieldName("push_social_comment_after_group_msg")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialLikes
        jsonGenerator.writeFieldName("push_social_likes")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialNewFollower
        jsonGenerator.writeFieldName("push_social_new_follower")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialNewGroupMsg
        jsonGenerator.writeFieldName("push_social_new_group_msg")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialPrivateMessage
        jsonGenerator.writeFieldName("push_social_private_message")
        jsonGenerator.writeNumber(fieldValue)
        fieldValue = `object`.pushSocialProfileReaction
        jsonGenerator.writeFieldName("push_social_profile_reaction")
        jsonGenerator.writeNumber(fieldValue)
        if (writeStartAndEnd) jsonGenerator.writeEndObject()
    }
}
