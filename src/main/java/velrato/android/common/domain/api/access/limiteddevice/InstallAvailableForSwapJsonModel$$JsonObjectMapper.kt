package velrato.android.common.domain.api.access.limiteddevice

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `InstallAvailableForSwapJsonModel$$JsonObjectMapper` : JsonMapper<InstallAvailableForSwapJsonModel>() {
    override fun parse(jsonParser: JsonParser): InstallAvailableForSwapJsonModel? {
        val instance = InstallAvailableForSwapJsonModel()
        // With no current token the parser is advanced once, so parsing works both at stream start
        // and mid-stream.
        if (jsonParser.f() == null) {
            jsonParser.z()
        }
        // Anything but an object is skipped whole and gives null rather than an instance.
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }
        while (jsonParser.z() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.e()
            // Steps from the field name onto its value before handing it to parseField.
            jsonParser.z()
            this.parseField(instance, fieldName, jsonParser)
            // Skips any unread children, so unknown nested fields do not shift the parser out of
            // position.
            jsonParser.A()
        }
        return instance
    }

    override fun parseField(instance: InstallAvailableForSwapJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("device_name" == fieldName) {
            // A JSON null or non-string value gives null here, which overwrites the empty default.
            instance.deviceName = jsonParser.x(null)
        } else if ("install_guid" == fieldName) {
            instance.installGuid = jsonParser.x(null)
        }
    }

    override fun serialize(
            `object`: InstallAvailableForSwapJsonModel,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        if (`object`.deviceName != null) {
            jsonGenerator.p("device_name", `object`.deviceName)
        }

        if (`object`.installGuid != null) {
            jsonGenerator.p("install_guid", `object`.installGuid)
        }

        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }
}
