/*
 * Moshi adapter converting MappingJsonObject to and from a JSON object with a required string type
 * and a numeric id. Reading collects each known key into a nullable local and skips unknown ones.
 * The entry is constructed only once both keys have been seen; writing always emits type, then id.
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MappingJsonObjectJsonAdapter(moshi: Moshi) : JsonAdapter<MappingJsonObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The primitive long adapter makes the reader throw for an id that is fractional or outside
     * Long range.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
    "id")

    override fun fromJson(reader: JsonReader): MappingJsonObject {
        var type: String? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null type or id throws at once; a repeated key simply overwrites
                // the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "type", reader)
                1 -> id = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // Absent keys are checked in order, so an object missing both fields reports only type.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return MappingJsonObject(
            type,
            id
        )
    }

    override fun toJson(writer: JsonWriter, value: MappingJsonObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String{ return "GeneratedJsonAdapter(MappingJsonObject)"}
}
