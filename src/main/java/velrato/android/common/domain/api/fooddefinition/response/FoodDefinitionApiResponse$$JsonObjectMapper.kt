/*
 * Reads and writes the food definition API response as JSON through the LoganSquare mapper API.
 * parse walks the top-level object one field at a time. parseField handles the "result" array
 * itself and passes every other field to the mapper of the generic base response. serialize writes
 * the result array first, then lets that base mapper add its own fields inside the same object.
 * Each array element is read and written by the shared food definition model mapper.
 */
package velrato.android.common.domain.api.fooddefinition.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel
import app.json.ArrayFieldWriter
import java.io.IOException

class `FoodDefinitionApiResponse$$JsonObjectMapper` : JsonMapper<FoodDefinitionApiResponse>() {

    companion object {
        /**
         * One mapper, shared by all instances of this class, reads and writes each element of the
         * result array.
         */
        private val foodDefinitionJsonModelMapper: JsonMapper<FoodDefinitionJsonModel> = LoganSquare.mapperFor(FoodDefinitionJsonModel::class.java)
    }

    /**
     * Mapper for the parameterized base response type. It handles every field other than "result",
     * in both directions.
     */
    private var parentObjectMapper = LoganSquare.mapperFor(object: ParameterizedType<BaseApiResponse<FoodDefinitionJsonModel>>(){})

    @Throws(IOException::class)
    override fun parse(p: JsonParser): FoodDefinitionApiResponse? {
        val modelNoField = FoodDefinitionApiResponse()
        // A parser that has not been read yet has no current token, so it is moved onto the first
        // one.
        if (p.currentToken == null) {
            p.nextToken()
        }
        // A value that is not an object, such as a JSON null or an array, is skipped whole and
        // gives null instead of a response.
        return if (p.currentToken != JsonToken.START_OBJECT) {
            p.skipChildren()
            null
        } else {
            while (p.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = p.currentName
                p.nextToken()
                parseField(modelNoField, fieldName, p)
                // This skips any nested value that parseField left unread, so the next nextToken
                // lands on a field name or on the closing brace.
                p.skipChildren()
            }
            modelNoField
        }
    }

    @Throws(IOException::class)
    override fun parseField(modelNoField: FoodDefinitionApiResponse, fieldName: String?, p: JsonParser) {
        if ("result" == fieldName) {
            // A "result" that is not an array, for example null, gives an empty list rather than
            // null.
            if (p.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<FoodDefinitionJsonModel>()
                while (p.nextToken() != JsonToken.END_ARRAY) {
                    // Elements for which the model mapper returns null are dropped from the list.
                    foodDefinitionJsonModelMapper.parse(p)?.let { collection.add(it) }
                }
                modelNoField.results = collection
            } else {
                modelNoField.results = ArrayList()
            }
        } else {
            parentObjectMapper.parseField(modelNoField, fieldName, p)
        }

    }

    @Throws(IOException::class)
    override fun serialize(modelNoField: FoodDefinitionApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val results = modelNoField.results
        val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "result", results)
        while (iterator.hasNext()) {
            // Null entries in results are skipped and not written.
            val value = iterator.next() as FoodDefinitionJsonModel?
            if (value != null) {
                foodDefinitionJsonModelMapper.serialize(value, jsonGenerator, true)
            }
        }
        jsonGenerator.writeEndArray()

        // Passing false stops the base mapper from opening or closing an object of its own, so its
        // fields go into the same object as "result".
        parentObjectMapper.serialize(modelNoField, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
