/*
 * Reads and writes LimitedDeviceListJsonModel, whose one field installs_available_for_swap is an
 * array of InstallAvailableForSwapJsonModel objects. parse walks the outer object, and parseField
 * hands each array element to the shared element mapper. serialize writes the array back through
 * the same mapper.
 */
package velrato.android.common.domain.api.access.limiteddevice

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter

class `LimitedDeviceListJsonModel$$JsonObjectMapper` : JsonMapper<LimitedDeviceListJsonModel>() {

    override fun parse(jsonParser: JsonParser): LimitedDeviceListJsonModel? {
        val instance = LimitedDeviceListJsonModel()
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
            // After parseField consumes the array, the parser sits on END_ARRAY, where
            // skipChildren has no effect, so the next field name is read correctly.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: LimitedDeviceListJsonModel, fieldName: String?, jsonParser: JsonParser) {
        if ("installs_available_for_swap" == fieldName) {
            // A non-array value leaves the list empty instead of failing. Example:
            // "installs_available_for_swap": null gives emptyList().
            if (jsonParser.currentToken === JsonToken.START_ARRAY) {
                val collection = ArrayList<InstallAvailableForSwapJsonModel>()
                // Each nextToken lands on an element's START_OBJECT, which the element mapper
                // consumes up to its END_OBJECT. Example: an array of two objects yields two
                // items.
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    val item = installAvailableForSwapJsonModelMapper.parse(jsonParser)
                    collection.add(item)
                }
                instance.installsAvailableForSwap = collection
            } else {
                instance.installsAvailableForSwap = emptyList()
            }
        }
    }

    override fun serialize(
            `object`: LimitedDeviceListJsonModel,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.installsAvailableForSwap != null) {
            for (`object2` in ArrayFieldWriter.writeFieldAndIterate<InstallAvailableForSwapJsonModel>(jsonGenerator, "installs_available_for_swap", `object`.installsAvailableForSwap)) {
                if (`object2` != null) {
                    installAvailableForSwapJsonModelMapper.serialize(`object2`, jsonGenerator, true)
                }
            }
            // The array is closed here after the loop; each element gets its own braces because
            // true is passed for writeStartAndEnd.
            jsonGenerator.writeEndArray()
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * Looked up once for the class and shared by parse and serialize.
         */
        private val installAvailableForSwapJsonModelMapper = LoganSquare.mapperFor(InstallAvailableForSwapJsonModel::class.java)
    }
}
