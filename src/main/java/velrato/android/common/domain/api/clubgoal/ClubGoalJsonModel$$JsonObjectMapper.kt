/*
 * Reads and writes a single club goal as JSON with Jackson's streaming API. parse checks for an
 * opening brace, then feeds each field name and value to parseField. parseField copies the five
 * known keys onto a ClubGoalJsonModel and ignores any other key. serialize always writes the flag
 * and the two numbers, and writes each string only when it is present.
 */
package velrato.android.common.domain.api.clubgoal

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ClubGoalJsonModel$$JsonObjectMapper` : JsonMapper<ClubGoalJsonModel>() {

    override fun parse(parser: JsonParser): ClubGoalJsonModel? {
        val instance = ClubGoalJsonModel()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Anything other than an object, such as null or a bare number, yields null instead of a
        // model.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Discards nested content under keys that parseField does not read, so the next
            // nextToken lands on a field name.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(objClubGoalJsonModel: ClubGoalJsonModel?, fieldName: String, jsonParser: JsonParser) {
        if ("enabled" == fieldName) {
            // Jackson coerces loosely here: an integer 1 gives true, and 0 gives false.
            objClubGoalJsonModel!!.enabled = jsonParser.valueAsBoolean
        } else if ("id" == fieldName) {
            // A value that cannot be read as a number, such as a nested object, becomes 0.
            objClubGoalJsonModel!!.id = jsonParser.valueAsLong
        } else if ("name" == fieldName) {
            objClubGoalJsonModel!!.name = jsonParser.getValueAsString(null)
        } else if ("order" == fieldName) {
            objClubGoalJsonModel!!.order = jsonParser.valueAsLong
        } else if ("technical_name" == fieldName) {
            objClubGoalJsonModel!!.technicalName = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(objClubGoalJsonModel: ClubGoalJsonModel, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val value_enabled = objClubGoalJsonModel.enabled
        jsonGenerator.writeFieldName("enabled")
        jsonGenerator.writeBoolean(value_enabled)

        val value_id = objClubGoalJsonModel.id
        jsonGenerator.writeFieldName("id")
        jsonGenerator.writeNumber(value_id)

        val value_name = objClubGoalJsonModel.name
        if (value_name != null) {
            jsonGenerator.writeStringField("name", value_name)
        }

        val value_order = objClubGoalJsonModel.order
        jsonGenerator.writeFieldName("order")
        jsonGenerator.writeNumber(value_order)

        val value_technicalName = objClubGoalJsonModel.technicalName
        if (value_technicalName != null) {
            jsonGenerator.writeStringField("technical_name", value_technicalName)
        }


        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
