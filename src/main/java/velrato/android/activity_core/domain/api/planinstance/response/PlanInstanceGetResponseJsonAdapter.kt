package velrato.android.activity_core.domain.api.planinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.activity_core.domain.api.planinstance.jsonmodel.PlanInstanceJsonModel

class PlanInstanceGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlanInstanceGetResponse>() {
    val options: JsonReader.Options = JsonReader.Options.a("statuscode", "statusmessage",
            "result_count", "timestamp", "result")

    val statuscodeAdapter: JsonAdapter<Int> = moshi.d(Int::class.javaPrimitiveType, emptySet(),
            "statuscode")

    val statusmessageAdapter: JsonAdapter<String> = moshi.d(String::class.java, emptySet(),
            "statusmessage")

    val longAdapter: JsonAdapter<Long> = moshi.d(Long::class.javaPrimitiveType, emptySet(),
            "result_count")

    val resultListAdapter: JsonAdapter<List<PlanInstanceJsonModel>> = moshi.d(Types.e(
            List::class.java, PlanInstanceJsonModel::class.java), emptySet(), "result")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PlanInstanceGetResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): PlanInstanceGetResponse {
        reader.b()
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<PlanInstanceJsonModel>? = null
        // Reads fields in any order; keys not in options return -1 and their name and value are
        // skipped, so extra server fields do not break parsing.
        while (reader.e()) {
            when (reader.r(options)) {
                -1 -> {
                    reader.t()
                    reader.u()
                }
                // An explicit JSON null for any known field throws right away rather than leaving
                // the field unset.
                0 -> statuscode = statuscodeAdapter.fromJson(reader)
                        ?: throw Util.n("statuscode", "statuscode", reader)

                1 -> statusmessage = statusmessageAdapter.fromJson(reader)
                        ?: throw Util.n("statusmessage", "statusmessage", reader)

                // result_count and timestamp share one Long adapter, since both map to a primitive
                // long.
                2 -> result_count = longAdapter.fromJson(reader)
                        ?: throw Util.n("result_count", "result_count", reader)

                3 -> timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.n("timestamp", "timestamp", reader)

                4 -> result = resultListAdapter.fromJson(reader)
                        ?: throw Util.n("result", "result", reader)

            }
        }
        // After the object ends, any field still null was absent from the JSON, and building the
        // response throws for the first such one in declaration order.
        reader.d()
        return PlanInstanceGetResponse(
                statuscode = statuscode ?: throw Util.g("statuscode", "statuscode", reader),
                statusmessage = statusmessage ?: throw Util.g("statusmessage", "statusmessage", reader),
                result_count = result_count ?: throw Util.g("result_count", "result_count", reader),
                timestamp = timestamp ?: throw Util.g("timestamp", "timestamp", reader),
                result = result ?: throw Util.g("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value: PlanInstanceGetResponse?) {
        // A null value cannot be written; callers needing that must wrap the adapter in nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five fields in a fixed order, matching the options order used when reading.
        writer.b()
        writer.f("statuscode")
        statuscodeAdapter.toJson(writer, value.statuscode)
        writer.f("statusmessage")
        statusmessageAdapter.toJson(writer, value.statusmessage)
        writer.f("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.f("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.f("result")
        resultListAdapter.toJson(writer, value.result)
        writer.e()
    }
}
