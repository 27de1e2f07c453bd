/*
 * Reads and writes a response whose result is a list of compact users, with LoganSquare over
 * Jackson tokens. parse walks the top-level fields and calls parseField for each. parseField
 * builds result element by element with the shared UserCompactJsonModel mapper and sends other
 * fields to the base response mapper. serialize writes the result list through ArrayFieldWriter,
 * then the base fields in the same object.
 */
package velrato.android.common.domain.api.usercompact.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import app.json.ArrayFieldWriter
import java.io.IOException

class `UserCompactApiResponse$$JsonObjectMapper` : JsonMapper<UserCompactApiResponse>() {

    companion object {
        private val userCompactJsonModelMapper: JsonMapper<UserCompactJsonModel> = LoganSquare.mapperFor(UserCompactJsonModel::class.java)
    }

    private var parentObjectMapper = LoganSquare.mapperFor(object: ParameterizedType<BaseApiResponse<UserCompactJsonModel>>(){})

    @Throws(IOException::class)
    override fun parse(p: JsonParser): UserCompactApiResponse? {
        val modelNoField = UserCompactApiResponse()
        if (p.currentToken == null) {
            p.nextToken()
        }
        return if (p.currentToken != JsonToken.START_OBJECT) {
            p.skipChildren()
            null
        } else {
            while (p.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = p.currentName
                p.nextToken()
                parseField(modelNoField, fieldName, p)
                p.skipChildren()
            }
            modelNoField
        }
    }

    @Throws(IOException::class)
    override fun parseField(modelNoField: UserCompactApiResponse, fieldName: String?, p: JsonParser) {
        if ("result" == fieldName) {
            if (p.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<UserCompactJsonModel>()
                while (p.nextToken() != JsonToken.END_ARRAY) {
                    // Elements for which the compact user mapper returns null are left out, so the
                    // list can be shorter than the JSON array.
                    userCompactJsonModelMapper.parse(p)?.let { collection.add(it) }
                }
                modelNoField.result = collection
            } else {
                // A result that is not an array, such as null or an object, leaves an empty list
                // instead of failing.
                modelNoField.result = ArrayList()
            }
        } else {
            parentObjectMapper.parseField(modelNoField, fieldName, p)
        }

    }

    @Throws(IOException::class)
    override fun serialize(modelNoField: UserCompactApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val results = modelNoField.result
        val iterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "result", results)
        while (iterator.hasNext()) {
            // Each element is cast back to a nullable UserCompactJsonModel, and null entries are
            // skipped rather than written.
            val value = iterator.next() as UserCompactJsonModel?
            if (value != null) {
                userCompactJsonModelMapper.serialize(value, jsonGenerator, true)
            }
        }
        // The array is ended on every call, before the base mapper writes its fields into the same
        // object.
        jsonGenerator.writeEndArray()

        parentObjectMapper.serialize(modelNoField, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
