/*
 * Reads and writes GroupApiResponse JSON with the Jackson streaming parser, in LoganSquare's
 * mapper form. parse walks the top-level object field by field and passes each value to
 * parseField. parseField builds the result list itself and hands any other field to the mapper for
 * the BaseApiResponse parent type. serialize writes result first and then lets the parent mapper
 * add its own fields into the same object.
 */
package velrato.android.common.domain.api.group.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import java.io.IOException
import app.json.ArrayFieldWriter

class `GroupApiResponse$$JsonObjectMapper` : JsonMapper<GroupApiResponse>() {
    /**
     * Mapper that LoganSquare resolves for the generic parent type, used for every field except
     * result when reading and writing.
     */
    private var parentObjectMapper: JsonMapper<BaseApiResponse<GroupJsonModel>> = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<GroupJsonModel>>() {})

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): GroupApiResponse? {
        val instance = GroupApiResponse()
        // A fresh parser has no current token yet, so it is advanced once onto the first token.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Input that is not an object, such as a JSON null, is skipped and gives null instead of a
        // response.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // If parseField leaves the parser on the start of an unread object or array, this
            // skips past its end, so the loop next reads a field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: GroupApiResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection: MutableList<GroupJsonModel> = ArrayList()
                // Elements are read until the closing bracket, so an empty array yields an empty
                // list that replaces the default.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    var mappedValue: GroupJsonModel
                    mappedValue = groupJsonModelMapper.parse(jsonParser)
                    collection.add(mappedValue)
                }
                instance.result = collection
            } else {
                // A non-array "result" cannot be stored in the non-null list
                throw NullPointerException("result")
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(instance: GroupApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val lsonObject = instance.result
        if (lsonObject != null) {
            val lsonIter = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "result", lsonObject)
            while (lsonIter.hasNext()) {
                val lsonElement = lsonIter.next()
                // Null elements are dropped, so the written array can hold fewer entries than the
                // list.
                if (lsonElement != null) {
                    groupJsonModelMapper.serialize(lsonElement, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }

        // Passing false makes the parent write only its fields, inside the object opened above,
        // not a nested object.
        parentObjectMapper.serialize(instance, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * One GroupJsonModel mapper is shared by every instance of this mapper.
         */
        private val groupJsonModelMapper: JsonMapper<GroupJsonModel> = LoganSquare.mapperFor(GroupJsonModel::class.java)
    }
}
