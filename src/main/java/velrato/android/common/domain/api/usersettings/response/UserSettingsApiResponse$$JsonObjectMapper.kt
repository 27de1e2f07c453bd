/*
 * Reads and writes UserSettingsApiResponse JSON with the Jackson streaming API. It handles the
 * "result" field itself and hands every other field to the mapper for
 * BaseApiResponse<UserSettingsJsonModel>. Parsing walks the top-level object key by key, moving
 * the parser onto each value before dispatching it. Serializing writes "result" first, then lets
 * the parent mapper add its fields inside the same object.
 */
package velrato.android.common.domain.api.usersettings.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel

// LoganSquare resolves this mapper by its class name.
class `UserSettingsApiResponse$$JsonObjectMapper` : JsonMapper<UserSettingsApiResponse>() {
    /**
     * Looked up once per mapper instance, using a parameterized type so the base fields are read
     * with UserSettingsJsonModel as the payload type.
     */
    private var parentObjectMapper = LoganSquare.mapperFor(object:ParameterizedType<BaseApiResponse<UserSettingsJsonModel>>() {})

    override fun parse(parser: JsonParser): UserSettingsApiResponse? {
        val instance = UserSettingsApiResponse()
        // A fresh parser has no current token yet, so it is advanced onto the first one.
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // Input that is not an object, such as an array, is skipped and yields null instead of a
        // half-filled instance.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // If parseField left an object or array value unread, for example an unknown field,
            // this jumps to its end so the next loop step lands on a key. For scalar values it
            // does nothing.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: UserSettingsApiResponse, fieldName: String, parser: JsonParser) {
        if ("result" == fieldName) {
            instance.settingsModel = VELRATO_ANDROID_COMMON_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER.parse(parser)
        } else {
            parentObjectMapper.parseField(instance, fieldName, parser)
        }
    }

    override fun serialize(instance: UserSettingsApiResponse, writer: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            writer.writeStartObject()
        }
        if (instance.settingsModel != null) {
            writer.writeFieldName("result")
            VELRATO_ANDROID_COMMON_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER.serialize(instance.settingsModel, writer, true)
        }
        // false stops the parent from opening and closing a second object inside this one.
        parentObjectMapper.serialize(instance, writer, false)
        if (writeStartAndEnd) {
            writer.writeEndObject()
        }
    }

    companion object {
        /**
         * Held in the companion so all instances share one settings-model mapper.
         */
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserSettingsJsonModel::class.java)
    }
}
