/*
 * Converts between a JSON object with a "guid" key and HabitGuidResponse using Moshi's streaming
 * reader and writer. fromJson scans the object's keys and hands the guid value to the string
 * adapter taken from the Moshi instance at construction. It throws when guid is null or absent;
 * toJson writes the single key back.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class HabitGuidResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HabitGuidResponse>() {
    /**
     * selectName returns the index of a matching name here, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guid")
    private val guidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

    override fun fromJson(reader: JsonReader): HabitGuidResponse {
        var guid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here rather than leaving guid unset.
                0 -> guid = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
            }
        }
        reader.endObject()
        return HabitGuidResponse(
            guid = guid ?: throw Util.missingProperty("guid", "guid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitGuidResponse?) {
        val value1 = Objects.requireNonNull<HabitGuidResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("guid")
        guidAdapter.toJson(writer, value1.guid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HabitGuidResponse)"
}
