/*
 * Reads and writes BodyMetricGetResponse as a JSON object with five keys. Each field type gets its
 * Moshi adapter once, at construction, and the Long adapter serves two fields. fromJson gathers
 * values into nullable locals while it scans the object, then builds the response only if all five
 * keys were present.
 */
package velrato.android.common.domain.api.bodymetric.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel

class BodyMetricGetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BodyMetricGetResponse>() {
    /**
     * selectName returns a name's index in this list, so this order must match branches 0 to 4 in
     * fromJson; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statuscode",
        "statusmessage",
        "result_count",
        "timestamp",
        "result",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusmessage")

    /**
     * Reused for timestamp, since both fields are Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "result_count")

    private val bodyMetricJsonModelListAdapter: JsonAdapter<List<BodyMetricJsonModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BodyMetricJsonModel::class.java,
        ),
        emptySet(),
        "result",
    )

    /**
     * The order of keys in the input does not matter, and a key that appears twice keeps its later
     * value because each branch just overwrites its local.
     */
    override fun fromJson(reader: JsonReader): BodyMetricGetResponse {
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<BodyMetricJsonModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here and names the field; an absent key is caught
                // after the loop instead.
                0 -> statuscode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "statuscode",
                    "statuscode",
                    reader,
                )

                1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "statusmessage",
                    "statusmessage",
                    reader,
                )

                2 -> result_count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result_count",
                    "result_count",
                    reader,
                )

                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp",
                    "timestamp",
                    reader,
                )

                4 -> result = bodyMetricJsonModelListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result",
                    "result",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name, so extra keys
                    // are ignored rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any of the five keys missing throws here; for example, a reply without timestamp fails
        // even when result is present.
        return BodyMetricGetResponse(
            statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
            statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
            result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    /**
     * Writes all five keys in a fixed order; a null value throws instead of writing JSON null
     * unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BodyMetricGetResponse?) {
        val value = java.util.Objects.requireNonNull<BodyMetricGetResponse>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        bodyMetricJsonModelListAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BodyMetricGetResponse)"
    }
}
