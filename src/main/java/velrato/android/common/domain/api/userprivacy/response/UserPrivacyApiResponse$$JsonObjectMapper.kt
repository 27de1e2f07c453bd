/*
 * Parses and writes the privacy response. The user_privacy_settings object goes into
 * privacySettings through the UserPrivacyJsonModel mapper. Every other key goes to the mapper of
 * BaseApiResponse<UserPrivacyJsonModel>, so inherited fields are filled as well. parse walks the
 * tokens the same way as the model's mapper.
 */
package velrato.android.common.domain.api.userprivacy.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel

class `UserPrivacyApiResponse$$JsonObjectMapper` : JsonMapper<UserPrivacyApiResponse>() {

    /**
     * The anonymous ParameterizedType subclass keeps the generic argument at runtime, so
     * LoganSquare can find the mapper for the parameterized base type.
     */
    private var parentObjectMapper = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<UserPrivacyJsonModel>>() {

    })

    override fun parse(jsonParser: JsonParser): UserPrivacyApiResponse? {
        val instance = UserPrivacyApiResponse()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: UserPrivacyApiResponse, fieldName: String, jsonParser: JsonParser) {
        if ("user_privacy_settings" == fieldName) {
            // The parser sits on the value's START_OBJECT, and the nested parse reads through the
            // matching END_OBJECT, where the following skipChildren does nothing. A value that is
            // not an object gives null.
            instance.privacySettings = userPrivacyJsonModelMapper.parse(jsonParser)
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser)
        }
    }

    override fun serialize(`object`: UserPrivacyApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.privacySettings != null) {
            jsonGenerator.writeFieldName("user_privacy_settings")
            userPrivacyJsonModelMapper.serialize(`object`.privacySettings, jsonGenerator, true)
        }

        // Base fields are written with writeStartAndEnd false, so they go into the same object
        // after user_privacy_settings.
        parentObjectMapper.serialize(`object`, jsonGenerator, false)

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val userPrivacyJsonModelMapper = LoganSquare.mapperFor(UserPrivacyJsonModel::class.java)
    }
}
