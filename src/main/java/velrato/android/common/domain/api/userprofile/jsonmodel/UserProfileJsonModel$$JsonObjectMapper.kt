/*
 * Converts UserProfileJsonModel to and from JSON with Jackson's streaming parser and generator,
 * mapping snake_case keys onto the model's properties. parse checks that the current token opens
 * an object, builds an empty model and hands each key, with its value token current, to
 * parseField, which fills the matching property. serialize writes the properties back under the
 * same keys and leaves out nullable ones that are null. It can wrap them in braces or emit only
 * the fields, so a caller can place them inside an object it has already opened.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare resolves this mapper by the model's class name plus "$$JsonObjectMapper"
class `UserProfileJsonModel$$JsonObjectMapper` : JsonMapper<UserProfileJsonModel>() {
    override fun parse(jsonParser: JsonParser): UserProfileJsonModel? {
        var instance: UserProfileJsonModel? = null
        // A freshly created parser has no current token yet, so it is advanced once; a parser that
        // already has a current token is left where it is.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Anything other than an object start, such as a JSON null or an array, is skipped whole
        // and the method returns null.
        if (jsonParser.currentToken === JsonToken.START_OBJECT) {
            instance = UserProfileJsonModel()
            // Each pass moves onto a field name and then onto its value, so parseField always sees
            // the value token as current.
            while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = jsonParser.currentName
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // If parseField left a nested object or array unread, as happens for an unknown
                // key, skipChildren jumps past it so the next nextToken lands on the following
                // field name; on a scalar value it does nothing.
                jsonParser.skipChildren()
            }
        } else {
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Keys that match no branch leave the instance unchanged, and when a key repeats the last
     * value wins.
     */
    override fun parseField(instance: UserProfileJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("city" == fieldName) {
            instance.city = jsonParser.getValueAsString(null)
        } else if ("country" == fieldName) {
            instance.country = jsonParser.getValueAsString(null)
        } else if ("cover_photo" == fieldName) {
            instance.coverPhoto = jsonParser.getValueAsString(null)
        } else if ("fitness_points" == fieldName) {
            // An explicit JSON null keeps the Long property null instead of turning it into 0:
            // "fitness_points": null gives null, and "fitness_points": 250 gives 250L. The three
            // totals below use the same check.
            instance.fitnessPoints = if (jsonParser.currentToken !== JsonToken.VALUE_NULL) jsonParser.valueAsLong else null
        } else if ("gender" == fieldName) {
            instance.gender = jsonParser.getValueAsString(null)
        } else if ("nr_likes" == fieldName) {
            // Int and Boolean properties have no null branch, so a JSON null or non-numeric text
            // reads as 0 or false.
            instance.nrLikes = jsonParser.valueAsInt
        } else if ("is_online" == fieldName) {
            // Jackson's boolean conversion also accepts integers, so 1 reads as true and 0 as
            // false.
            instance.online = jsonParser.valueAsBoolean
        } else if ("privacy_contact" == fieldName) {
            instance.privacyContact = jsonParser.valueAsBoolean
        } else if ("pro" == fieldName) {
            instance.pro = jsonParser.valueAsInt
        } else if ("total_kcal" == fieldName) {
            instance.totalKcal = if (jsonParser.currentToken !== JsonToken.VALUE_NULL) jsonParser.valueAsLong else null
        } else if ("total_km" == fieldName) {
            instance.totalKm = if (jsonParser.currentToken !== JsonToken.VALUE_NULL) jsonParser.valueAsLong else null
        } else if ("total_min" == fieldName) {
            instance.totalMin = if (jsonParser.currentToken !== JsonToken.VALUE_NULL) jsonParser.valueAsLong else null
        } else if ("user_avatar" == fieldName) {
            instance.userAvatar = jsonParser.getValueAsString(null)
        } else if ("user_displayname" == fieldName) {
            instance.userDisplayName = jsonParser.getValueAsString(null)
        } else if ("user_following" == fieldName) {
            instance.following = jsonParser.valueAsBoolean
        } else if ("user_id" == fieldName) {
            instance.userId = jsonParser.valueAsInt
        } else if ("user_liked" == fieldName) {
            instance.liked = jsonParser.valueAsBoolean
        }
    }

    /**
     * With writeStartAndEnd false only the fields are emitted, so the caller must already have
     * opened an object.
     */
    override fun serialize(objectToSerialize: UserProfileJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Each property tested against null here is left out of the output when null, rather than
        // written as a JSON null.
        if (objectToSerialize.city != null) {
            jsonGenerator.writeStringField("city", objectToSerialize.city)
        }
        if (objectToSerialize.country != null) {
            jsonGenerator.writeStringField("country", objectToSerialize.country)
        }
        if (objectToSerialize.coverPhoto != null) {
            jsonGenerator.writeStringField("cover_photo", objectToSerialize.coverPhoto)
        }
        if (objectToSerialize.fitnessPoints != null) {
            jsonGenerator.writeFieldName("fitness_points")
            jsonGenerator.writeNumber(objectToSerialize.fitnessPoints!!)
        }
        if (objectToSerialize.gender != null) {
            jsonGenerator.writeStringField("gender", objectToSerialize.gender)
        }
        // Int and Boolean properties are always written, so defaults such as 0 and false appear in
        // the output even if they were never read from JSON.
        jsonGenerator.writeFieldName("nr_likes")
        jsonGenerator.writeNumber(objectToSerialize.nrLikes)
        jsonGenerator.writeFieldName("is_online")
        jsonGenerator.writeBoolean(objectToSerialize.online)
        jsonGenerator.writeFieldName("privacy_contact")
        jsonGenerator.writeBoolean(objectToSerialize.privacyContact)
        jsonGenerator.writeFieldName("pro")
        jsonGenerator.writeNumber(objectToSerialize.pro)
        if (objectToSerialize.totalKcal != null) {
            jsonGenerator.writeFieldName("total_kcal")
            jsonGenerator.writeNumber(objectToSerialize.totalKcal!!)
        }
        if (objectToSerialize.totalKm != null) {
            jsonGenerator.writeFieldName("total_km")
            jsonGenerator.writeNumber(objectToSerialize.totalKm!!)
        }
        if (objectToSerialize.totalMin != null) {
            jsonGenerator.writeFieldName("total_min")
            jsonGenerator.writeNumber(objectToSerialize.totalMin!!)
        }
        if (objectToSerialize.userAvatar != null) {
            jsonGenerator.writeStringField("user_avatar", objectToSerialize.userAvatar)
        }
        if (objectToSerialize.userDisplayName != null) {
            jsonGenerator.writeStringField("user_displayname", objectToSerialize.userDisplayName)
        }
        jsonGenerator.writeFieldName("user_following")
        jsonGenerator.writeBoolean(objectToSerialize.following)
        jsonGenerator.writeFieldName("user_id")
        jsonGenerator.writeNumber(objectToSerialize.userId)
        jsonGenerator.writeFieldName("user_liked")
        jsonGenerator.writeBoolean(objectToSerialize.liked)
        // Pairs with writeStartObject above; without it the generator is left with an unclosed
        // object.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
