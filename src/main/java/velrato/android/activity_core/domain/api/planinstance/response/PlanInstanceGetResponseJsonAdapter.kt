/*
 * Converts PlanInstanceGetResponse to and from JSON with Moshi. The options table fixes the
 * indexes of the five known keys. fromJson uses the index that selectName returns to send each
 * value to a field adapter, all of which are built once in the constructor. Reading gathers the
 * fields into nullables and requires all five once the object closes. Writing emits the same five
 * names in the same order.
 */
package velrato.android.activity_core.domain.api.planinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.activity_core.domain.api.planinstance.jsonmodel.PlanInstanceJsonModel

class PlanInstanceGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlanInstanceGetResponse>() {
    /**
     * The order here must match the when branches in fromJson, where statuscode is 0 and result is
     * 4.
     */
    val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
            "result_count", "timestamp", "result")

    val statuscodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "statuscode")

    val statusmessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "statusmessage")

    /**
     * Shared by result_count and timestamp, since both are unqualified Longs.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "result_count")

    val resultListAdapter: JsonAdapter<List<PlanInstanceJsonModel>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, PlanInstanceJsonModel::class.java), emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PlanInstanceGetResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): PlanInstanceGetResponse {
        reader.beginObject()
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<PlanInstanceJsonModel>? = null
        while (reader.hasNext()) {
            // selectName gives the index of a matching key in options, or -1 for any other key;
            // that key is skipped together with its value, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key throws at once, while a missing key is
                // only caught after the loop. A repeated key keeps its last value.
                0 -> statuscode = statuscodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statuscode", "statuscode", reader)

                1 -> statusmessage = statusmessageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusmessage", "statusmessage", reader)

                2 -> result_count = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result_count", "result_count", reader)

                3 -> timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)

                4 -> result = resultListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)

            }
        }
        reader.endObject()
        // Each absent field throws a missing-property error naming it. For example, a body with
        // only statuscode and result fails on statusmessage first.
        return PlanInstanceGetResponse(
                statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
                statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
                result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value: PlanInstanceGetResponse?) {
        // A null value is rejected here; to write nulls, the adapter has to be wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        statuscodeAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        statusmessageAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        resultListAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
