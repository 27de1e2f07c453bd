/*
 * Converts a ClubOpeningPeriodJsonModel to and from JSON for LoganSquare over Jackson's streaming
 * API. parse checks that it starts at an object, then loops over the keys and passes each value to
 * parseField, which fills day, start and end; serialize writes the same three keys, optionally
 * inside its own braces.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ClubOpeningPeriodJsonModel$$JsonObjectMapper` : JsonMapper<ClubOpeningPeriodJsonModel>() {
    override fun parse(jsonParser: JsonParser): ClubOpeningPeriodJsonModel? {
        val instance = ClubOpeningPeriodJsonModel()

        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        if (jsonParser.currentToken !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        // Each pass reads a key, steps onto its value, lets parseField store it and skips any
        // nested value, until the closing brace; unknown keys are ignored.
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }

        return instance
    }

    override fun parseField(instance: ClubOpeningPeriodJsonModel?, fieldName: String?, jsonParser: JsonParser) {
        if ("day" == fieldName) {
            // valueAsInt coerces the token: a string such as "3" gives 3, and a null or
            // non-numeric value gives 0.
            instance!!.day = jsonParser.valueAsInt
        } else if ("end" == fieldName) {
            jsonParser.getValueAsString(null)?.let { instance!!.end = it }
        } else if ("start" == fieldName) {
            jsonParser.getValueAsString(null)?.let { instance!!.start = it }
        }
    }

    override fun serialize(`object`: ClubOpeningPeriodJsonModel?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        // day is always written, even when it is 0, since an Int has no absent state.
        jsonGenerator.writeFieldName("day")
        jsonGenerator.writeNumber(`object`!!.day)

        if (`object`.end != null) {
            jsonGenerator.writeStringField("end", `object`.end)
        }

        if (`object`.start != null) {
            jsonGenerator.writeStringField("start", `object`.start)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
