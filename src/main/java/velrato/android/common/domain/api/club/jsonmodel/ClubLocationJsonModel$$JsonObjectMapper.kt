/*
 * Converts a ClubLocationJsonModel to and from JSON for LoganSquare, reading and writing tokens
 * through Jackson's streaming parser and generator. parse walks one JSON object and hands each key
 * with its value to parseField, which sets lat or lng on a single new instance; serialize writes
 * the two string fields back.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ClubLocationJsonModel$$JsonObjectMapper` : JsonMapper<ClubLocationJsonModel>() {
    override fun parse(jsonParser: JsonParser): ClubLocationJsonModel? {
        val instance = ClubLocationJsonModel()

        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // yields null instead of a model.
        if (jsonParser.currentToken !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }

        return instance
    }

    override fun parseField(instance: ClubLocationJsonModel?, fieldName: String?, jsonParser: JsonParser) {
        if ("lat" == fieldName) {
            // A JSON null gives a null string here, so the field keeps its empty default; a number
            // is returned as its text, so 52.1 becomes "52.1".
            jsonParser.getValueAsString(null)?.let { instance!!.lat = it }
        } else if ("lng" == fieldName) {
            jsonParser.getValueAsString(null)?.let { instance!!.lng = it }
        }
    }

    override fun serialize(`object`: ClubLocationJsonModel?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`!!.lat != null) {
            jsonGenerator.writeStringField("lat", `object`.lat)
        }

        if (`object`.lng != null) {
            jsonGenerator.writeStringField("lng", `object`.lng)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
