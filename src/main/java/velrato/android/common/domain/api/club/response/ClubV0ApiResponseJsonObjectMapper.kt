/*
 * Reads and writes ClubV0ApiResponse as JSON with Jackson's streaming API. The result field is
 * read as an array of ClubV0JsonModel items through a shared mapper. Every other field is passed
 * to the BaseApiResponse mapper on the same object. Output follows the same order: the object, the
 * result array, then the base fields.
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
import app.json.ArrayFieldWriter

class `ClubV0ApiResponse$$JsonObjectMapper` : JsonMapper<ClubV0ApiResponse>() {
    private var parentObjectMapper = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<ClubV0JsonModel>?>() {})

    override fun parse(jsonParser: JsonParser): ClubV0ApiResponse? {
        val instance = ClubV0ApiResponse()
        // Steps onto the first token when the parser has not started yet.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value is skipped whole and gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Moves from the field name to its value.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any unread rest of the value, so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ClubV0ApiResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            // A non-array value such as null gives an empty list rather than an error.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<ClubV0JsonModel>()
                // Each step lands on an item's first token, and the item mapper reads to that
                // item's end, so [{..},{..},{..}] gives three clubs.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val item = `ClubV0ApiResponse$$JsonObjectMapper`.clubV0JsonModelMapper.parse(jsonParser)
                    collection.add(item)
                }
                instance.result = collection
            } else {
                instance.result = ArrayList()
            }
        } else {
            parentObjectMapper!!.parseField(instance, fieldName, jsonParser)
        }
    }

    override fun serialize(`object`: ClubV0ApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val collection = `object`.result
        if (collection != null) {
            // Writes the field name and opens the array, returning an iterator over the items
            val collectionIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "result", collection)
            while (collectionIterator.hasNext()) {
                val item = collectionIterator.next()
                // Null items are dropped from the written array.
                if (item != null) {
                    `ClubV0ApiResponse$$JsonObjectMapper`.clubV0JsonModelMapper.serialize(item, jsonGenerator, true)
                }
            }
            // Closes the array that the helper opened.
            jsonGenerator.writeEndArray()
        }
        // Passing false writes the base fields into this object instead of into a nested one.
        parentObjectMapper!!.serialize(`object`, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val clubV0JsonModelMapper = LoganSquare.mapperFor<ClubV0JsonModel>(ClubV0JsonModel::class.java)
    }
}
