/*
 * Converts QrCodeContentActivityJsonModel to and from JSON with Jackson's streaming parser and
 * generator, using short keys such as "cal", "dis" and "sts". parse moves the parser onto an
 * object, then hands each key and its value token to parseField, which sets the matching nullable
 * property. Keys it does not list are ignored and their values skipped. serialize writes only
 * non-null properties, in alphabetical key order, so a missing key and a JSON null both come back
 * as an absent key.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter

class `QrCodeContentActivityJsonModel$$JsonObjectMapper` : JsonMapper<QrCodeContentActivityJsonModel>() {

    override fun parse(jp: JsonParser): QrCodeContentActivityJsonModel? {
        val instance = QrCodeContentActivityJsonModel()
        // A fresh parser has no current token yet, so it is advanced once. A parser already on a
        // value, as when a parent mapper calls in for an array element, is used where it stands.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Anything but an object, including a JSON null, yields null; skipChildren steps over an
        // array or object so the caller's parser stays aligned.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // After parseField the parser sits on the value's last token. For an ignored key whose
            // value is an object or array, this skips to its end so the next nextToken lands on a
            // key.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: QrCodeContentActivityJsonModel, fieldName: String?, jp: JsonParser) {
        when (fieldName) {
            "cal" -> instance.calories = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.intValue
            "dis" -> instance.distance = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.doubleValue.toFloat()
            "dis_u" -> instance.distanceUnit = jp.getValueAsString(null)
            "dur" -> instance.duration = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.longValue
            "id" -> instance.id = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.longValue
            "sts" -> {
                // A non-array value such as null or a number clears the list rather than failing.
                // Null items inside the array are kept, so [1,null,2] parses to three entries.
                if (jp.currentToken === JsonToken.START_ARRAY) {
                    val collection = ArrayList<Int?>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.intValue
                        collection.add(item)
                    }
                    instance.statuses = collection
                } else {
                    instance.statuses = null
                }
            }
            "sts_t" -> instance.statusTotal = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.intValue
            "wei" -> {
                if (jp.currentToken === JsonToken.START_ARRAY) {
                    val collection = ArrayList<Int?>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.intValue
                        collection.add(item)
                    }
                    instance.weights = collection
                } else {
                    instance.weights = null
                }
            }
            "wei_u" -> instance.weightUnit = jp.getValueAsString(null)
        }
    }

    /**
     * With writeStartAndEnd false, the fields are written into an object the caller has already
     * opened.
     */
    override fun serialize(obj: QrCodeContentActivityJsonModel, jgen: JsonGenerator, writeStartAndEnd: Boolean) {

        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        obj.calories?.let { it ->
            jgen.writeFieldName("cal")
            jgen.writeNumber(it)
        }
        obj.distance?.let { it ->
            jgen.writeFieldName("dis")
            jgen.writeNumber(it)
        }
        obj.distanceUnit?.let { it ->
            jgen.writeStringField("dis_u", it)
        }
        obj.duration?.let { it ->
            jgen.writeFieldName("dur")
            jgen.writeNumber(it)
        }
        obj.id?.let { it ->
            jgen.writeFieldName("id")
            jgen.writeNumber(it)
        }
        // Null items are skipped on output, so a parsed [1,null,2] is written back as [1,2].
        obj.statuses?.let { list ->
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jgen, "sts", list)
            while (iterator.hasNext()) {
                (iterator.next() as Int?)?.let { jgen.writeNumber(it) }
            }
            jgen.writeEndArray()
        }
        obj.statusTotal?.let { it ->
            jgen.writeFieldName("sts_t")
            jgen.writeNumber(it)
        }
        obj.weights?.let { list ->
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jgen, "wei", list)
            while (iterator.hasNext()) {
                (iterator.next() as Int?)?.let { jgen.writeNumber(it) }
            }
            jgen.writeEndArray()
        }
        obj.weightUnit?.let { it ->
            jgen.writeStringField("wei_u", it)
        }
        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }
}
