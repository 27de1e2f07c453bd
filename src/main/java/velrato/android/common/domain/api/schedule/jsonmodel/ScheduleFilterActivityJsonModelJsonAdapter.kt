/*
 * Reads and writes the activity filter as a JSON object holding only activity_id. The key has no
 * default, so the reader uses no mask or reflective constructor. It fails if the key is missing or
 * null, and it skips any other key.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleFilterActivityJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScheduleFilterActivityJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("activity_id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "activity_id")

    override fun fromJson(reader: JsonReader): ScheduleFilterActivityJsonModel {
        reader.beginObject()
        // Null until the key is read, so its absence can be detected after the loop.
        var activityId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity_id",
                        "activity_id", reader)
                }
            }
        }
        reader.endObject()
        // Throws when activity_id never appeared; a repeated key keeps the last value.
        return ScheduleFilterActivityJsonModel(
            activityId ?: throw Util.missingProperty("activity_id", "activity_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleFilterActivityJsonModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("activity_id")
        longAdapter.toJson(writer, value.activity_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleFilterActivityJsonModel)"
}
