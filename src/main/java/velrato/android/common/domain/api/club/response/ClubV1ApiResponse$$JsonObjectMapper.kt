/*
 * Converts a club list response between JSON and ClubV1ApiResponse using Jackson's streaming
 * parser and generator. parse walks the top-level object one field at a time and hands each value
 * to parseField. parseField builds the "result" array itself through the ClubV1JsonModel mapper
 * and passes every other field to the BaseApiResponse mapper. serialize writes "result" first,
 * then lets that same base mapper append its fields inside the same object.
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
import java.util.ArrayList

class `ClubV1ApiResponse$$JsonObjectMapper` : JsonMapper<ClubV1ApiResponse>() {

    companion object {
        /**
         * Kept in the companion so every instance of this mapper shares one element mapper, looked
         * up once.
         */
        private val clubV1JsonModelMapper: JsonMapper<ClubV1JsonModel> = LoganSquare.mapperFor(ClubV1JsonModel::class.java)
    }

    /**
     * Reads and writes the fields declared on BaseApiResponse, so this class only needs to handle
     * "result".
     */
    private var parentObjectMapper: JsonMapper<BaseApiResponse<ClubV1JsonModel>> = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<ClubV1JsonModel>>() {})

    override fun parse(parser: JsonParser): ClubV1ApiResponse? {
        val instance = ClubV1ApiResponse()
        // A fresh parser has no current token yet, and advancing once puts it on the opening
        // brace.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips a nested value that parseField left unread, such as an object under an unknown
            // key. After a consumed array the parser already sits on END_ARRAY, so nothing is
            // skipped.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(objClubV1ApiResponse: ClubV1ApiResponse?, fieldName: String, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<ClubV1JsonModel>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val item = clubV1JsonModelMapper.parse(jsonParser)
                    collection.add(item)
                }
                objClubV1ApiResponse!!.result = collection
            } else {
                // a non-array value leaves an empty list
                objClubV1ApiResponse!!.result = ArrayList<ClubV1JsonModel>()
            }
        } else {
            parentObjectMapper.parseField(objClubV1ApiResponse, fieldName, jsonParser)
        }
    }

    override fun serialize(objClubV1ApiResponse: ClubV1ApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val list_result = objClubV1ApiResponse.result

        if (list_result != null) {
            jsonGenerator.writeFieldName("result")
            jsonGenerator.writeStartArray()
            val lslocal_result = list_result.iterator()
            while (lslocal_result.hasNext()) {
                val objResult = lslocal_result.next()
                if (objResult != null) {
                    clubV1JsonModelMapper.serialize(objResult, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }

        // Passing false writes the base fields inside the object opened above, after "result",
        // instead of in a second object.
        parentObjectMapper.serialize(objClubV1ApiResponse, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
