/*
 * Converts QrCodeContentBodymetricJsonModel to and from JSON under the keys "typ", "val" and
 * "val_u", with the same parse-then-parseField loop as the activity mapper. Type and value are
 * non-nullable, so on read they must hold usable values and on output they are always written.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `QrCodeContentBodymetricJsonModel$$JsonObjectMapper` : JsonMapper<QrCodeContentBodymetricJsonModel>() {

    override fun parse(jp: JsonParser): QrCodeContentBodymetricJsonModel? {
        val instance = QrCodeContentBodymetricJsonModel()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: QrCodeContentBodymetricJsonModel, fieldName: String?, jp: JsonParser) {
        // A "typ" that is null, an object or an array makes the !! throw, and a non-numeric "val"
        // throws inside Jackson, so one such metric ends the whole parse with an exception.
        when (fieldName) {
            "typ" -> instance.type = jp.getValueAsString(null)!!
            "val" -> instance.value = jp.doubleValue.toFloat()
            "val_u" -> instance.valueUnit = jp.getValueAsString(null)
        }
    }

    override fun serialize(obj: QrCodeContentBodymetricJsonModel, jgen: JsonGenerator, writeStartAndEnd: Boolean) {

        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        // Keys absent from the input still appear here, carrying the model's defaults.
        obj.type.let { it ->
            jgen.writeStringField("typ", it)
        }
        obj.value.let { it ->
            jgen.writeFieldName("val")
            jgen.writeNumber(it)
        }
        obj.valueUnit?.let { it ->
            jgen.writeStringField("val_u", it)
        }
        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }
}
