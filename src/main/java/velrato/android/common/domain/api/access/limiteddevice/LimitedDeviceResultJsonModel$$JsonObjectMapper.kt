package velrato.android.common.domain.api.access.limiteddevice

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `LimitedDeviceResultJsonModel$$JsonObjectMapper` : JsonMapper<LimitedDeviceResultJsonModel>() {

    override fun parse(jsonParser: JsonParser): LimitedDeviceResultJsonModel? {
        val instance = LimitedDeviceResultJsonModel()
        if (jsonParser.f() == null) {
            jsonParser.z()
        }
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.A()
            return null
        }
        while (jsonParser.z() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.e()
            jsonParser.z()
            this.parseField(instance, fieldName, jsonParser)
            jsonParser.A()
        }
        return instance
    }

    override fun parseField(instance: LimitedDeviceResultJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            // A "result" that is not an object leaves deviceList null.
            instance.deviceList = limitedDeviceListJsonModelMapper.parse(jsonParser)
        }
    }

    override fun serialize(
            `object`: LimitedDeviceResultJsonModel,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.n()
        }

        if (`object`.deviceList != null) {
            // The field name is written first, then the nested object with its own braces.
            jsonGenerator.d("result")
            limitedDeviceListJsonModelMapper.serialize(`object`.deviceList, jsonGenerator, true)
        }

        if (writeStartAndEnd) {
            jsonGenerator.c()
        }
    }

    companion object {
        private val limitedDeviceListJsonModelMapper = LoganSquare.mapperFor(LimitedDeviceListJsonModel::class.java)
    }
}
