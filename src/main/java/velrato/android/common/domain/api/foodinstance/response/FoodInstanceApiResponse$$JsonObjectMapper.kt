/*
 * Reads and writes a food instance API response with LoganSquare over a Jackson token stream.
 * parse walks the top-level object field by field and hands each value to parseField. parseField
 * fills result through the shared FoodInstanceJsonModel mapper. serialize mirrors this: result
 * goes out first, then the base mapper adds its own fields inside the same object.
 */
package velrato.android.common.domain.api.foodinstance.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel
import java.util.ArrayList

/**
 * Parses and writes the food instance envelope, passing fields other than "result" to the base response
 * mapper.
 */
class `FoodInstanceApiResponse$$JsonObjectMapper` : JsonMapper<FoodInstanceApiResponse>() {

    companion object {
        /**
         * Looked up once for the class and shared by every mapper instance; parseField and
         * serialize both hand each list element to it.
         */
        private val foodInstanceJsonModelMapper: JsonMapper<FoodInstanceJsonModel> = LoganSquare.mapperFor(FoodInstanceJsonModel::class.java)
    }

    /**
     * The anonymous ParameterizedType subclass keeps the full
     * BaseApiResponse<FoodInstanceJsonModel> type at runtime, so LoganSquare returns the mapper
     * for that exact generic type.
     */
    private var parentObjectMapper: JsonMapper<BaseApiResponse<FoodInstanceJsonModel>> = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<FoodInstanceJsonModel>>() {})

    override fun parse(parser: JsonParser): FoodInstanceApiResponse? {
        val instance = FoodInstanceApiResponse()
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Anything other than an object, such as a JSON null or an array, is skipped and gives
        // null rather than an empty response.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Moves past any nested value that parseField left unread, so the next nextToken lands
            // on a field name or the closing brace.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(objFoodInstanceApiResponse: FoodInstanceApiResponse?, fieldName: String, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<FoodInstanceJsonModel>()
                // Each element runs through the food instance mapper; an empty array gives an empty list.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val item = foodInstanceJsonModelMapper.parse(jsonParser)
                    collection.add(item)
                }
                objFoodInstanceApiResponse!!.result = collection
            } else {
                // a non-array value leaves an empty list
                objFoodInstanceApiResponse!!.result = ArrayList<FoodInstanceJsonModel>()
            }
        } else {
            parentObjectMapper.parseField(objFoodInstanceApiResponse, fieldName, jsonParser)
        }
    }

    override fun serialize(objFoodInstanceApiResponse: FoodInstanceApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val list_result = objFoodInstanceApiResponse.result

        if (list_result != null) {
            jsonGenerator.writeFieldName("result")
            jsonGenerator.writeStartArray()
            val lslocal_result = list_result.iterator()
            while (lslocal_result.hasNext()) {
                val objResult = lslocal_result.next()
                if (objResult != null) {
                    foodInstanceJsonModelMapper.serialize(objResult, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }

        parentObjectMapper.serialize(objFoodInstanceApiResponse, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
