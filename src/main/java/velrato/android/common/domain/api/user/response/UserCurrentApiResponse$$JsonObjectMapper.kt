/*
 * Reads and writes the current-user response with LoganSquare, where result holds one user object
 * rather than a list. parse steps through the top-level fields and calls parseField for each.
 * parseField maps result with the shared UserJsonModel mapper and sends every other field to the
 * base response mapper. serialize writes result, then lets the base mapper add its fields into the
 * same object.
 */
package velrato.android.common.domain.api.user.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import java.io.IOException

class `UserCurrentApiResponse$$JsonObjectMapper` : JsonMapper<UserCurrentApiResponse>() {

    companion object {
        private val userJsonModelMapper: JsonMapper<UserJsonModel> = LoganSquare.mapperFor(UserJsonModel::class.java)
    }

    private var parentObjectMapper = LoganSquare.mapperFor(object: ParameterizedType<BaseApiResponse<UserJsonModel>>(){})

    @Throws(IOException::class)
    override fun parse(p: JsonParser): UserCurrentApiResponse? {
        val modelNoField = UserCurrentApiResponse()

        if (p.currentToken == null) {
            p.nextToken()
        }

        // Input that is not an object gives null; skipChildren first steps over an array or object
        // so the parser stays in step.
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
    override fun parseField(
            modelNoField: UserCurrentApiResponse,
            fieldName: String,
            p: JsonParser
    ) {
        if ("result" == fieldName) {
            // Unlike the list mappers, this makes no token check here; the value goes straight to
            // the user mapper.
            modelNoField.result = userJsonModelMapper.parse(p)
        } else {
            parentObjectMapper.parseField(modelNoField, fieldName, p)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: UserCurrentApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        // A null result writes no result field at all; the base fields are still written after it.
        `object`.result?.let {
            jsonGenerator.writeFieldName("result")
            userJsonModelMapper.serialize(it, jsonGenerator, true)
        }

        parentObjectMapper.serialize(`object`, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
