/*
 * Reads and writes ClubSingleV0ApiResponse as JSON with Jackson's streaming API. The result field
 * goes through a shared ClubV0JsonModel mapper. Every other field is passed to the BaseApiResponse
 * mapper, which works on the same object. If the input has no result field, result stays null.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel

class `ClubSingleV0ApiResponse$$JsonObjectMapper` : JsonMapper<ClubSingleV0ApiResponse>() {
    private var parentObjectMapper = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<ClubV0JsonModel>?>() {})

    override fun parse(jsonParser: JsonParser): ClubSingleV0ApiResponse? {
        val instance = ClubSingleV0ApiResponse()
        // A fresh parser has no current token yet, so this steps onto the first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value is skipped whole and the method returns null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any part of the value left unread, so the next nextToken reaches the next
            // field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ClubSingleV0ApiResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            instance.result = `ClubSingleV0ApiResponse$$JsonObjectMapper`.clubV0JsonModelMapper.parse(jsonParser)
        } else {
            parentObjectMapper!!.parseField(instance, fieldName, jsonParser)
        }
    }

    override fun serialize(`object`: ClubSingleV0ApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val clubV0TypeField = `object`.result
        // A null result is left out of the output rather than written as null.
        if (clubV0TypeField != null) {
            jsonGenerator.writeFieldName("result")
            `ClubSingleV0ApiResponse$$JsonObjectMapper`.clubV0JsonModelMapper.serialize(clubV0TypeField, jsonGenerator, true)
        }
        // Passing false writes the base fields into the object opened above instead of into a new
        // one.
        parentObjectMapper!!.serialize(`object`, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val clubV0JsonModelMapper = LoganSquare.mapperFor<ClubV0JsonModel>(ClubV0JsonModel::class.java)
    }
}
