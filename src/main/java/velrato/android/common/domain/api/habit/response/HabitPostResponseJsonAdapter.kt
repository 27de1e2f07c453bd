/*
 * Maps a JSON object whose "data" key holds a nested guid object to HabitPostResponse and back.
 * The nested object is read and written by the adapter Moshi supplies for HabitGuidResponse, so a
 * response looks like {"data":{"guid":"a1"}}. Unknown keys are skipped, and a null or missing data
 * key throws.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class HabitPostResponseJsonAdapter(moshi: Moshi): JsonAdapter<HabitPostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<HabitGuidResponse> = moshi.adapter(
        HabitGuidResponse::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): HabitPostResponse {
        var data: HabitGuidResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        // endObject consumes the closing brace so the reader is left after this object for the
        // caller.
        reader.endObject()
        return HabitPostResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitPostResponse?) {
        // A null value throws NullPointerException with this message; wrapping the adapter in
        // nullSafe() writes JSON null instead.
        val value1 = Objects.requireNonNull<HabitPostResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value1.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HabitPostResponse)"
}
