/*
 * Converts ActivityHeartRateGetResponse to and from JSON with Moshi, reading and writing a single
 * result field. The list entries are handled by a list adapter obtained from the given Moshi
 * instance. Decoding fails when result is missing or null, and encoding rejects a null value.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel

import java.util.Objects

/**
 * [JsonAdapter] for [ActivityHeartRateGetResponse].
 */
class ActivityHeartRateGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityHeartRateGetResponse>() {
    /**
     * selectName returns 0 when the name is result and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val listAdapter: JsonAdapter<List<ActivityHeartRateJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActivityHeartRateJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): ActivityHeartRateGetResponse {
        reader.beginObject()
        var result: List<ActivityHeartRateJsonModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without a result key throws; a result that was present but null already
        // threw inside the loop.
        return ActivityHeartRateGetResponse(result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ActivityHeartRateGetResponse?) {
        // This check throws on null, so the !! below is never reached with a null value.
        Objects.requireNonNull<Any>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        listAdapter.toJson(writer, value_!!.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityHeartRateGetResponse)"
    }
}
