/*
 * Converts ScheduleFilterGetResponse to and from a JSON object whose only recognised key is
 * result. Reading skips every other key and decodes result with the adapter Moshi supplies for
 * ScheduleFilterJsonModel. It builds the response only if that key was present with a non-null
 * value. Writing emits exactly one result entry.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterJsonModel
import java.util.Objects

class ScheduleFilterGetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleFilterGetResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result",
        )
    /**
     * Obtained once at construction and reused for both reading and writing the nested object.
     */
    private val resultAdapter: JsonAdapter<ScheduleFilterJsonModel> =
        moshi.adapter(
            ScheduleFilterJsonModel::class.java,
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader): ScheduleFilterGetResponse {
        reader.beginObject()
        var result: ScheduleFilterJsonModel? = null
        while (reader.hasNext()) {
            // Returns 0 for result and -1 for any other key, whose name and value are then
            // discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    result =
                        resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "result",
                            "result",
                            reader,
                        )
            }
        }
        reader.endObject()
        // An empty object, or one lacking result, throws a missing-property error here after the
        // closing brace is read.
        return ScheduleFilterGetResponse(
            result ?: throw Util.missingProperty(
                "result",
                "result",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ScheduleFilterGetResponse?,
    ) {
        // Null input is rejected; nullSafe() handles nullable values.
        Objects.requireNonNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value!!.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ScheduleFilterGetResponse"})"
}
