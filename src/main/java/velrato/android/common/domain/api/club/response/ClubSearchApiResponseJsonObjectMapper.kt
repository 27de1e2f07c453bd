/*
 * Reads and writes ClubSearchApiResponse as JSON with Jackson's streaming parser and generator.
 * Only the result field is handled here, through a shared ClubV1JsonModel mapper. Every other
 * field is passed to the BaseApiResponse mapper, which reads and writes into the same object.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel

class `ClubSearchApiResponse$$JsonObjectMapper` : JsonMapper<ClubSearchApiResponse>() {
    private var parentObjectMapper = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<ClubV1JsonModel>?>() {})

    override fun parse(jsonParser: JsonParser): ClubSearchApiResponse? {
        val instance = ClubSearchApiResponse()
        // A fresh parser has no current token yet, so this steps onto the first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any non-object value, such as null or an array, is skipped whole and gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Moves from the field name to its value before the field is handled.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any part of the value left unread, such as an unknown nested object, so the
            // next nextToken lands on the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ClubSearchApiResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            instance.result = `ClubSearchApiResponse$$JsonObjectMapper`.clubV1JsonModelMapper.parse(jsonParser)
        } else {
            parentObjectMapper!!.parseField(instance, fieldName, jsonParser)
        }
    }

    override fun serialize(`object`: ClubSearchApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val typeField = `object`.result
        if (typeField != null) {
            jsonGenerator.writeFieldName("result")
            `ClubSearchApiResponse$$JsonObjectMapper`.clubV1JsonModelMapper.serialize(typeField, jsonGenerator, true)
        }
        // Passing false makes the base fields go inside the object already opened here.
        parentObjectMapper!!.serialize(`object`, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val clubV1JsonModelMapper: JsonMapper<ClubV1JsonModel> = LoganSquare.mapperFor(
            ClubV1JsonModel::class.java)
    }
}
