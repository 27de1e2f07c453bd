/*
 * Converts a ClubServiceJsonModel to and from JSON for LoganSquare using Jackson's streaming
 * parser and generator. parse accepts only an object, steps through its keys and lets parseField
 * copy icon, service_id and text into one new instance; serialize writes those three string fields
 * back, optionally inside its own braces.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ClubServiceJsonModel$$JsonObjectMapper` : JsonMapper<ClubServiceJsonModel>() {
    override fun parse(jsonParser: JsonParser): ClubServiceJsonModel? {
        val instance = ClubServiceJsonModel()

        // A parser that has not moved yet has no current token, so one step is taken before the
        // object check.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        if (jsonParser.currentToken !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        // The loop relies on each key being followed by exactly one value; skipChildren after
        // parseField consumes a nested object or array that the model does not read.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }

        return instance
    }

    override fun parseField(instance: ClubServiceJsonModel?, fieldName: String?, jsonParser: JsonParser) {
        if ("icon" == fieldName) {
            jsonParser.getValueAsString(null)?.let { instance!!.icon = it }
        } else if ("service_id" == fieldName) {
            // service_id is read as text, so a numeric id such as 42 becomes the string "42".
            jsonParser.getValueAsString(null)?.let { instance!!.service_id = it }
        } else if ("text" == fieldName) {
            jsonParser.getValueAsString(null)?.let { instance!!.text = it }
        }
    }

    override fun serialize(`object`: ClubServiceJsonModel?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`!!.icon != null) {
            jsonGenerator.writeStringField("icon", `object`.icon)
        }

        if (`object`.service_id != null) {
            jsonGenerator.writeStringField("service_id", `object`.service_id)
        }

        if (`object`.text != null) {
            jsonGenerator.writeStringField("text", `object`.text)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
