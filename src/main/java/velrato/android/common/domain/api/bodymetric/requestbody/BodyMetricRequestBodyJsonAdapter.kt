/*
 * Converts BodyMetricRequestBody to and from a JSON object with six keys. Reading matches each key
 * to its index in options and sends the value to a field adapter fetched once from Moshi. Required
 * fields that arrive null or never arrive throw JsonDataException, and keys that are not listed
 * are skipped. Writing emits all six keys in a fixed order.
 */
package velrato.android.common.domain.api.bodymetric.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BodyMetricRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BodyMetricRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "timestamp", "type", "unit", "value", "manual")

    /**
     * This adapter is for primitive long and is shared by user_id and timestamp. The "user_id"
     * argument only labels the lookup.
     */
    private val userIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "user_id")

    /**
     * Serves both type and value. Moshi's String adapter lets a JSON null through as null, so the
     * Elvis checks below turn that null into a JsonDataException that names the field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Uses the same String lookup as stringAdapter but is typed nullable, and no null check
     * follows it, so unit accepts a JSON null.
     */
    private val unitAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "unit")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "manual")

    override fun fromJson(reader: JsonReader): BodyMetricRequestBody {
        // Each local stays null until its key is seen. After the loop, a required local that is
        // still null means its key never appeared. A repeated key overwrites the earlier value.
        var user_id: Long? = null
        var timestamp: Long? = null
        var type: String? = null
        var unit: String? = null
        var value_: String? = null
        var manual: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            // For example, "type" gives 2.
            when (reader.selectName(options)) {
                0 -> {
                    user_id = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                        "user_id", reader)
                }
                1 -> {
                    timestamp = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                // An absent unit and a null unit both end up as null.
                3 -> unit = unitAdapter.fromJson(reader)
                4 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                }
                5 -> {
                    manual = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manual",
                        "manual", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that are still null throw missingProperty here. unit is passed on as it
        // is, null included.
        return BodyMetricRequestBody(
            user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                    reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            unit = unit,
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            manual = manual ?: throw Util.missingProperty("manual", "manual", reader)
        )
    }

    /**
     * Writes the keys in the same order as options. A null unit is still handed to unitAdapter
     * under its name.
     */
    override fun toJson(writer: JsonWriter, value: BodyMetricRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        userIdAdapter.toJson(writer, value.user_id)
        writer.name("timestamp")
        userIdAdapter.toJson(writer, value.timestamp)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("manual")
        booleanAdapter.toJson(writer, value.manual)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BodyMetricRequestBody")
        append(')')
    }
}
