/*
 * Converts ClubEventJsonModel to and from a JSON object with eight keys using Moshi. event_id is
 * read as a string, deleted as an int, and the other six as longs, with one shared adapter per
 * type. fromJson fails at once on a null value for a known key and skips any unknown name. After
 * the object ends, it fails for the first key that never appeared. toJson writes all eight keys in
 * the order of options.
 */
package velrato.android.virtuagym.domain.api.clubevent.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubEventJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubEventJsonModel>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id", "club_id", "user_id", "activity_id", "start", "end", "deleted", "timestamp_edit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event_id")

    /**
     * The ids and the start, end and edit times all go through this one long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "club_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "deleted")

    override fun toString(): String = "GeneratedJsonAdapter(ClubEventJsonModel)"

    /**
     * Each local starts at null and stays null only if its key never appears, which the
     * constructor call below checks.
     */
    override fun fromJson(reader: JsonReader): ClubEventJsonModel {
        var event_id: String? = null
        var club_id: Long? = null
        var user_id: Long? = null
        var activity_id: Long? = null
        var start: Long? = null
        var end: Long? = null
        var deleted: Int? = null
        var timestamp_edit: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys are read again, and the last value wins.
            when (reader.selectName(options)) {
                0 -> event_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_id", "event_id", reader)
                1 -> club_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club_id", "club_id", reader)
                2 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                3 -> activity_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity_id", "activity_id", reader)
                4 -> start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                5 -> end = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                6 -> deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                7 -> timestamp_edit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_edit", "timestamp_edit", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here in field order, so an object without "start" and "end" is
        // reported for "start" first.
        return ClubEventJsonModel(
            event_id = event_id ?: throw Util.missingProperty("event_id", "event_id", reader),
            club_id = club_id ?: throw Util.missingProperty("club_id", "club_id", reader),
            user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            activity_id = activity_id ?: throw Util.missingProperty("activity_id", "activity_id", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
            deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
            timestamp_edit = timestamp_edit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubEventJsonModel?) {
        // Null is refused; a nullSafe() wrapper is needed to write a nullable model.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so reading back what was written gives
        // the same model.
        writer.beginObject()
        writer.name("event_id")
        stringAdapter.toJson(writer, value.event_id)
        writer.name("club_id")
        longAdapter.toJson(writer, value.club_id)
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("activity_id")
        longAdapter.toJson(writer, value.activity_id)
        writer.name("start")
        longAdapter.toJson(writer, value.start)
        writer.name("end")
        longAdapter.toJson(writer, value.end)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestamp_edit)
        writer.endObject()
    }
}
