/*
 * Reads and writes the profile API response with Jackson streaming calls in the LoganSquare mapper
 * style. The nested "result" object goes through the UserProfileJsonModel mapper, and every other
 * key goes to the mapper for BaseApiResponse<UserProfileJsonModel>, so the shared response fields
 * are handled in one place.
 */
package velrato.android.common.domain.api.userprofile.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel

class `UserProfileApiResponse$$JsonObjectMapper` : JsonMapper<UserProfileApiResponse>() {
    /**
     * The anonymous ParameterizedType subclass keeps the generic argument at runtime so
     * LoganSquare can find the parameterized base mapper.
     */
    private val parentObjectMapper: JsonMapper<BaseApiResponse<UserProfileJsonModel>> = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<UserProfileJsonModel>>() {})

    override fun parse(jsonParser: JsonParser): UserProfileApiResponse? {
        val instance = UserProfileApiResponse()
        // A parser that has read nothing yet has no current token, so it is advanced once; any
        // value other than an object is skipped and gives null.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Steps over a nested value that parseField left unread, and does nothing when the
            // parser already sits on a scalar or a closing token.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: UserProfileApiResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            instance.result = userProfileJsonModelMapper.parse(jsonParser)
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser)
        }
    }

    override fun serialize(`object`: UserProfileApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) jsonGenerator.writeStartObject()
        if (`object`.result != null) {
            jsonGenerator.writeFieldName("result")
            userProfileJsonModelMapper.serialize(`object`.result, jsonGenerator, true)
        }
        // Passing false puts the base fields inside the object opened above rather than in a
        // second object.
        parentObjectMapper.serialize(`object`, jsonGenerator, false)
        if (writeStartAndEnd) jsonGenerator.writeEndObject()
    }

    companion object {
        private val userProfileJsonModelMapper = LoganSquare.mapperFor(UserProfileJsonModel::class.java)
    }
}
