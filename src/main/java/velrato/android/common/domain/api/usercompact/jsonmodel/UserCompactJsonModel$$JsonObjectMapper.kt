/*
 * Reads and writes the compact user JSON for LoganSquare. parse moves onto the object's start and
 * returns null for anything else. It feeds each field's value to parseField, which fills the
 * online flag, avatar, display name and id. serialize always writes all four fields.
 */
package velrato.android.common.domain.api.usercompact.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Maps UserCompactJsonModel to and from its JSON keys; unknown keys are ignored on read.
 */
class `UserCompactJsonModel$$JsonObjectMapper` : JsonMapper<UserCompactJsonModel>() {
    override fun parse(jsonParser: JsonParser): UserCompactJsonModel? {
        val instance = UserCompactJsonModel()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any object or array value left unread, so the next nextToken lands on a field
            // name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: UserCompactJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("is_online".equals(fieldName)) {
            instance.isOnline = jsonParser.valueAsBoolean
        } else if ("user_avatar".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or a non-scalar value. The elvis
            // then turns it into an empty string, so avatar is never null after parsing.
            instance.avatar = jsonParser.getValueAsString(null) ?: ""
        } else if ("user_displayname".equals(fieldName)) {
            instance.displayName = jsonParser.getValueAsString(null) ?: ""
        } else if ("user_id".equals(fieldName)) {
            // valueAsInt yields 0 when the value cannot be read as an integer, for example null.
            instance.userId = jsonParser.valueAsInt
        }
    }

    override fun serialize(
        `object`: UserCompactJsonModel,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean,
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Fields are written in this fixed order, whatever order they were read in.
        jsonGenerator.writeBooleanField("is_online", `object`.isOnline)
        jsonGenerator.writeStringField("user_avatar", `object`.avatar)
        jsonGenerator.writeStringField("user_displayname", `object`.displayName)
        jsonGenerator.writeNumberField("user_id", `object`.userId)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
