/*
 * Reads and writes the nine string privacy settings of UserPrivacyJsonModel with Jackson's
 * streaming parser and generator. parse walks the fields of one JSON object and hands each value
 * token to parseField, which matches the snake_case key to a property. serialize writes the same
 * keys in the same alphabetical order, so its output reads back through parse.
 */
package velrato.android.common.domain.api.userprivacy.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `UserPrivacyJsonModel$$JsonObjectMapper` : JsonMapper<UserPrivacyJsonModel>() {

    override fun parse(jsonParser: JsonParser): UserPrivacyJsonModel? {
        val instance = UserPrivacyJsonModel()
        // At top level the parser has not been advanced yet, so it steps to the first token. When
        // the object is nested, the caller has already placed the parser on START_OBJECT.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any value other than an object, such as null, a string or an array, gives null.
        // skipChildren consumes a whole array, so the caller's parser stays in step.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass starts on a FIELD_NAME token. It reads the name, moves to the value and parses
        // it. The loop stops at the END_OBJECT that matches the opening brace, because nested
        // values are skipped whole.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // parseField may leave the parser on an object or array value, for example one under
            // an unknown key. skipChildren moves past it so the next token is the following field
            // name. For scalar values it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }


    /**
     * Unknown keys fall through silently. A JSON null leaves the property at its current value.
     */
    override fun parseField(instance: UserPrivacyJsonModel, fieldName: String, jsonParser: JsonParser) {
        if ("can_send_messages_and_buddy_invites" == fieldName) {
            // getValueAsString gives the text of other scalar values too, so true or 3 are stored
            // as "true" or "3". For an object or array value the old value is kept.
            instance.canSendMessagesAndBuddyInvites = jsonParser.getValueAsString(instance.canSendMessagesAndBuddyInvites)
        } else if ("view_exercises" == fieldName) {
            instance.viewExercises = jsonParser.getValueAsString(instance.viewExercises)
        } else if ("view_followers_and_following" == fieldName) {
            instance.viewFollowersAndFollowing = jsonParser.getValueAsString(instance.viewFollowersAndFollowing)
        } else if ("view_nutrition" == fieldName) {
            instance.viewNutrition = jsonParser.getValueAsString(instance.viewNutrition)
        } else if ("view_profile" == fieldName) {
            instance.viewProfile = jsonParser.getValueAsString(instance.viewProfile)
        } else if ("view_progress_and_challenges" == fieldName) {
            instance.viewProgressAndChallenges = jsonParser.getValueAsString(instance.viewProgressAndChallenges)
        } else if ("view_progress_pictures" == fieldName) {
            instance.viewProgressPictures = jsonParser.getValueAsString(instance.viewProgressPictures)
        } else if ("visible_name" == fieldName) {
            instance.visibleName = jsonParser.getValueAsString(instance.visibleName)
        } else if ("visible_on_leaderboard" == fieldName) {
            instance.visibleOnLeaderboard = jsonParser.getValueAsString(instance.visibleOnLeaderboard)
        }
    }

    override fun serialize(`object`: UserPrivacyJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false the fields go into an object that the caller has opened and
        // will close.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.canSendMessagesAndBuddyInvites != null) {
            jsonGenerator.writeStringField("can_send_messages_and_buddy_invites", `object`.canSendMessagesAndBuddyInvites)
        }
        if (`object`.viewExercises != null) {
            jsonGenerator.writeStringField("view_exercises", `object`.viewExercises)
        }
        if (`object`.viewFollowersAndFollowing != null) {
            jsonGenerator.writeStringField("view_followers_and_following", `object`.viewFollowersAndFollowing)
        }
        if (`object`.viewNutrition != null) {
            jsonGenerator.writeStringField("view_nutrition", `object`.viewNutrition)
        }
        if (`object`.viewProfile != null) {
            jsonGenerator.writeStringField("view_profile", `object`.viewProfile)
        }
        if (`object`.viewProgressAndChallenges != null) {
            jsonGenerator.writeStringField("view_progress_and_challenges", `object`.viewProgressAndChallenges)
        }
        if (`object`.viewProgressPictures != null) {
            jsonGenerator.writeStringField("view_progress_pictures", `object`.viewProgressPictures)
        }
        if (`object`.visibleName != null) {
            jsonGenerator.writeStringField("visible_name", `object`.visibleName)
        }
        if (`object`.visibleOnLeaderboard != null) {
            jsonGenerator.writeStringField("visible_on_leaderboard", `object`.visibleOnLeaderboard)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
