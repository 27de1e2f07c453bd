/*
 * Reads and writes QrContentJsonModel, the top-level scan payload whose "a" array holds activities
 * and whose "b" array holds body metrics. This class only walks the array tokens; each element
 * goes through the parse or serialize of one of the two item mappers. The outer parse loop works
 * like theirs: advance to an object, dispatch each key, then skip whatever the key's handler did
 * not consume.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter

class `QrContentJsonModel$$JsonObjectMapper` : JsonMapper<QrContentJsonModel>() {

    /**
     * Looked up once through LoganSquare and shared by every instance of this mapper, since parse
     * and serialize call them for each element.
     */
    companion object {
        private val activityMapper = LoganSquare.mapperFor(QrCodeContentActivityJsonModel::class.java)
        private val bodyMetricMapper = LoganSquare.mapperFor(QrCodeContentBodymetricJsonModel::class.java)
    }

    override fun parse(jp: JsonParser): QrContentJsonModel? {
        val instance = QrContentJsonModel()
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

    // Elements that fail to parse are kept as null entries
    @Suppress("UNCHECKED_CAST")
    override fun parseField(instance: QrContentJsonModel, fieldName: String?, jp: JsonParser) {
        when (fieldName) {
            "a" -> {
                if (jp.currentToken === JsonToken.START_ARRAY) {
                    val collection = ArrayList<QrCodeContentActivityJsonModel?>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        // The item mapper starts from the element's first token, which nextToken
                        // has just made current. It leaves the parser on that element's last
                        // token, so the loop's next nextToken moves to the following element or to
                        // END_ARRAY.
                        val item = activityMapper.parse(jp)
                        collection.add(item)
                    }
                    // The cast is unchecked, so null entries survive into a list typed as
                    // non-null.
                    instance.activities = collection as List<QrCodeContentActivityJsonModel>
                } else {
                    instance.activities = null
                }
            }
            "b" -> {
                if (jp.currentToken === JsonToken.START_ARRAY) {
                    val collection = ArrayList<QrCodeContentBodymetricJsonModel?>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        val item = bodyMetricMapper.parse(jp)
                        collection.add(item)
                    }
                    instance.bodyMetrics = collection as List<QrCodeContentBodymetricJsonModel>
                } else {
                    instance.bodyMetrics = null
                }
            }
        }
    }

    override fun serialize(obj: QrContentJsonModel, jgen: JsonGenerator, writeStartAndEnd: Boolean) {

        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        // Each element is written as a complete object (writeStartAndEnd true), and null entries
        // are skipped, so a list parsed with a null entry is written back one element shorter.
        obj.activities?.let { list ->
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jgen, "a", list)
            while (iterator.hasNext()) {
                (iterator.next() as QrCodeContentActivityJsonModel?)?.let { activityMapper.serialize(it, jgen, true) }
            }
            jgen.writeEndArray()
        }
        obj.bodyMetrics?.let { list ->
            val iterator = ArrayFieldWriter.writeFieldAndIterate(jgen, "b", list)
            while (iterator.hasNext()) {
                (iterator.next() as QrCodeContentBodymetricJsonModel?)?.let { bodyMetricMapper.serialize(it, jgen, true) }
            }
            jgen.writeEndArray()
        }
        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }
}
