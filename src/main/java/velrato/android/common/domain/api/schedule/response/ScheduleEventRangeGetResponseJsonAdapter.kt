/*
 * Converts ScheduleEventRangeGetResponse to and from JSON with Moshi in one pass over the object's
 * keys. Each recognised key is decoded by an adapter taken from the Moshi instance at construction
 * and held in a nullable local. Presence is checked only after the object ends, and unknown keys
 * are skipped. Decoding the event list is left to whatever adapter Moshi resolves for a List of
 * SchedeleEventJsonModelRetroFit, so element rules live outside this class. Writing emits the five
 * keys in a fixed order.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit
import java.util.Objects

class ScheduleEventRangeGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleEventRangeGetResponse>() {
    /**
     * Positions in this table are the numbers matched in fromJson, so reordering names requires
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "statuscode", "statusmessage", "result_count", "timestamp", "result")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "statuscode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusmessage")
    /**
     * Reused for both result_count and timestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "result_count")
    /**
     * Built from a parameterized List type so Moshi supplies a collection adapter that decodes
     * each element with the adapter registered for the event model.
     */
    private val listAdapter: JsonAdapter<List<SchedeleEventJsonModelRetroFit>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SchedeleEventJsonModelRetroFit::class.java),
            emptySet(), "result")

    override fun fromJson(reader: JsonReader): ScheduleEventRangeGetResponse {
        reader.beginObject()
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<SchedeleEventJsonModelRetroFit>? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a duplicated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a present key throws immediately and names that key.
                0 -> statuscode = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("statuscode", "statuscode", reader)
                1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("statusmessage", "statusmessage", reader)
                2 -> result_count = longAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("result_count", "result_count", reader)
                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("timestamp", "timestamp", reader)
                // An empty JSON array is accepted and yields an empty list; only null or a missing
                // key fails.
                4 -> result = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // The arguments are checked in order, so when several keys are absent the error names the
        // earliest, e.g. statuscode before result.
        return ScheduleEventRangeGetResponse(
                statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
                statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
                result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value: ScheduleEventRangeGetResponse?) {
        // Passing null fails here; nullSafe() is needed to allow nullable values.
        Objects.requireNonNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value!!.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        listAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ScheduleEventRangeGetResponse"})"
}
