/*
 * Reads and writes ClubServicesApiResponse as JSON with Jackson's streaming API. The result field
 * is a JSON array whose items go through a shared ClubServiceJsonModel mapper. Every other field
 * is passed to the BaseApiResponse mapper, which reads and writes into the same object. parse
 * walks the object's fields in order and hands each one to parseField.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import app.json.ArrayFieldWriter

class `ClubServicesApiResponse$$JsonObjectMapper` : JsonMapper<ClubServicesApiResponse>() {
    private var parentObjectMapper = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<ClubServiceJsonModel>?>() {})

    override fun parse(jsonParser: JsonParser): ClubServicesApiResponse? {
        val instance = ClubServicesApiResponse()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any non-object value is skipped whole and gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips whatever part of the value parseField left unread, so the loop resumes at the
            // next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ClubServicesApiResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            // A non-array value such as null leaves result as an empty list instead of failing, so
            // "result": null gives size 0.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<ClubServiceJsonModel>()
                // Each nextToken lands on an item's first token, and the item mapper reads up to
                // that item's end, so [{..},{..}] gives two items.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val item = `ClubServicesApiResponse$$JsonObjectMapper`.clubServiceJsonModelMapper.parse(jsonParser)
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

    override fun serialize(`object`: ClubServicesApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val collection = `object`.result
        if (collection != null) {
            // Writes the field name and opens the array, returning an iterator over the items
            val collectionIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "result", collection)
            while (collectionIterator.hasNext()) {
                val item = collectionIterator.next()
                // Null items are left out of the written array.
                if (item != null) {
                    `ClubServicesApiResponse$$JsonObjectMapper`.clubServiceJsonModelMapper.serialize(item, jsonGenerator, true)
                }
            }
            // Closes the array that the helper opened.
            jsonGenerator.writeEndArray()
        }
        // Passing false keeps the base fields inside this object.
        parentObjectMapper!!.serialize(`object`, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val clubServiceJsonModelMapper = LoganSquare.mapperFor<ClubServiceJsonModel>(ClubServiceJsonModel::class.java)
    }
}
