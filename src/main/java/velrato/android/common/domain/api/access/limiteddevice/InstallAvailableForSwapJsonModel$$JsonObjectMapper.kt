/*
 * Reads and writes the device_name and install_guid fields of InstallAvailableForSwapJsonModel
 * with a streaming Jackson parser and generator. parse walks the fields of one object and hands
 * each to parseField. serialize writes the two string fields, optionally wrapped in braces.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `InstallAvailableForSwapJsonModel$$JsonObjectMapper` : JsonMapper<InstallAvailableForSwapJsonModel>() {
    override fun parse(jsonParser: JsonParser): InstallAvailableForSwapJsonModel? {
        val instance = InstallAvailableForSwapJsonModel()
        // On a fresh parser no token is current yet, so one is read first. When this mapper is
        // nested, the caller has already placed the parser on the object.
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
            this.parseField(instance, fieldName, jsonParser)
            // skipChildren steps past the nested object or array of an unknown field and does
            // nothing for scalars. Example: {"device_name":"Tab","extra":{"a":1}} sets deviceName
            // to Tab and skips extra whole.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: InstallAvailableForSwapJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("device_name" == fieldName) {
            instance.deviceName = jsonParser.getValueAsString(null)
        } else if ("install_guid" == fieldName) {
            instance.installGuid = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(
            `object`: InstallAvailableForSwapJsonModel,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean) {
        // The braces are written only when writeStartAndEnd is set; otherwise the caller must open
        // and close the enclosing object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.deviceName != null) {
            jsonGenerator.writeStringField("device_name", `object`.deviceName)
        }

        if (`object`.installGuid != null) {
            jsonGenerator.writeStringField("install_guid", `object`.installGuid)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
