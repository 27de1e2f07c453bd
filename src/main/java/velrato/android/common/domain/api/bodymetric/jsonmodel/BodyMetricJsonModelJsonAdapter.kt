/*
 * Converts BodyMetricJsonModel to and from JSON with Moshi's streaming reader and writer. fromJson
 * collects each known field into a nullable local, throws on explicit nulls or missing required
 * fields, and then builds the model. When unit was present, the primary constructor is used.
 * Otherwise a cached reflective constructor with a defaults mask fills in the default for unit.
 * toJson writes all eight fields in a fixed order.
 */
package velrato.android.common.domain.api.bodymetric.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyMetricJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<BodyMetricJsonModel>() {

    /**
     * Field names are listed in index order; selectName returns the matching index, or -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "user_id", "type", "value", "unit", "timestamp", "deleted", "timestamp_edit")

    /**
     * There is one adapter per value kind, shared by every field of that kind.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!,
        emptySet(), "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "deleted")

    @Volatile
    private var constructorRef: Constructor<BodyMetricJsonModel>? = null

    override fun fromJson(reader: JsonReader): BodyMetricJsonModel {
        var id: Long? = null
        var user_id: Long? = null
        var type: String? = null
        var value: Float? = null
        var unit: String? = null
        var timestamp: Long? = null
        var deleted: Int? = null
        var timestamp_edit: Long? = null
        // Bit 4 is cleared once "unit" was read, so its default is used otherwise
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field throws at once and names that field.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                    "user_id", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                3 -> value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                4 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
                        "unit", reader)
                    // For example, -1 has every bit set, and ANDing it with 0xffffffef clears only
                    // bit 4 (value 16), which gives -17.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                    "timestamp", reader)
                6 -> deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
                    "deleted", reader)
                7 -> timestamp_edit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_edit",
                    "timestamp_edit", reader)
            }
        }
        reader.endObject()
        // A mask equal to -17 means unit was read, so every argument is known and the primary
        // constructor is called directly.
        if (mask0 == 0xffffffef.toInt()) {
            return BodyMetricJsonModel(
                id ?: throw Util.missingProperty("id", "id", reader),
                user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                unit as String, timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                timestamp_edit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit",
                    reader))
        } else {
            // Kotlin's synthetic defaults constructor takes the eight fields, an Int mask and a
            // marker, and each set mask bit tells it to replace that parameter with its default.
            val localConstructor: Constructor<BodyMetricJsonModel> = this.constructorRef
                ?: BodyMetricJsonModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java, Float::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When unit is absent, mask0 stays -1 and unit is passed as null; the constructor
            // ignores that value and uses the empty-string default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                unit,
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                timestamp_edit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader),
                mask0,
                null)
        }
    }

    /**
     * Fields are written in the same order as options, and unit is written even when it holds the
     * empty default.
     */
    override fun toJson(writer: JsonWriter, value: BodyMetricJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestamp_edit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BodyMetricJsonModel)"
}
