/*
 * Reads and writes LimitedDeviceResultJsonModel, whose only field, result, is an object handled by
 * the LimitedDeviceListJsonModel mapper. This is the top-level shape that AccessRequester parses
 * from an unsuccessful access response body.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `LimitedDeviceResultJsonModel$$JsonObjectMapper` : JsonMapper<LimitedDeviceResultJsonModel>() {

    override fun parse(jsonParser: JsonParser): LimitedDeviceResultJsonModel? {
        val instance = LimitedDeviceResultJsonModel()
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
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: LimitedDeviceResultJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            // The nested mapper starts on the START_OBJECT of the result value; if result is not
            // an object, it returns null and deviceList stays null. Example:
            // {"result":{"installs_available_for_swap":[]}} gives a deviceList holding an empty
            // list.
            instance.deviceList = limitedDeviceListJsonModelMapper.parse(jsonParser)
        }
    }

    override fun serialize(
            `object`: LimitedDeviceResultJsonModel,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.deviceList != null) {
            jsonGenerator.writeFieldName("result")
            // The field name is written first, then the nested mapper writes the object with its
            // own braces.
            limitedDeviceListJsonModelMapper.serialize(`object`.deviceList, jsonGenerator, true)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val limitedDeviceListJsonModelMapper = LoganSquare.mapperFor(LimitedDeviceListJsonModel::class.java)
    }
}
