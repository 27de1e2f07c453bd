/*
 * Converts HabitPutRequestBody to and from a JSON object whose keys match its property names
 * exactly. Reading matches each key against a fixed name table and parses the value with an Int or
 * Long adapter taken from the Moshi instance passed in. Each value is held in a local, and the
 * object is built only after the closing brace, once all three values are present. Writing emits
 * the three keys in a fixed order.
 */
package velrato.android.common.domain.api.habit.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class HabitPutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<HabitPutRequestBody>() {
    /**
     * selectName in fromJson returns 0, 1 or 2 by position in this list, so the when branches
     * depend on this order.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("enabled", "reminder_enabled", "timestamp_edit")
    /**
     * One Int adapter serves both enabled and reminder_enabled; it is fetched once here and reused
     * on every call.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            kotlin.collections.emptySet(), "enabled")
    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, kotlin.collections.emptySet(), "timestamp_edit")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HabitPutRequestBody {
        // A null local means the key has not been seen yet; if a key appears twice in the input,
        // the later value replaces the earlier one.
        var enabled: Int? = null
        var reminderEnabled: Int? = null
        var timestampEdit: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    enabled = this.intAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, so it is reported differently from
                    // a key that is absent.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                1 -> {
                    reminderEnabled = this.intAdapter.fromJson(reader)
                    if (reminderEnabled == null) {
                        throw Util.unexpectedNull("reminder_enabled", "reminder_enabled",
                                reader)
                    }
                }
                2 -> {
                    timestampEdit = this.longAdapter.fromJson(reader)
                    if (timestampEdit == null) {
                        throw Util.unexpectedNull("timestamp_edit", "timestamp_edit", reader)
                    }
                }
                -1 -> {
                    // Any key outside the table is dropped together with its whole value, nested
                    // or not, so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in declaration order and the first gap is reported: for
        // {"enabled":1,"timestamp_edit":5} the error names reminder_enabled.
        if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader)
        }else {
            if (reminderEnabled == null)
            {
                throw Util.missingProperty("reminder_enabled", "reminder_enabled", reader)
            } else {
                if (timestampEdit == null) {
                    throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader)
                } else {
                    return HabitPutRequestBody(enabled,
                            reminderEnabled,
                            timestampEdit)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HabitPutRequestBody?) {
        // Writing a null value throws; callers who need JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, which is also property order.
        writer.beginObject()
        writer.name("enabled")
        intAdapter.toJson(writer, java.lang.Integer.valueOf(value.enabled))
        writer.name("reminder_enabled")
        intAdapter.toJson(writer, java.lang.Integer.valueOf(value.reminder_enabled))
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, java.lang.Long.valueOf(value.timestamp_edit))
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HabitPutRequestBody)"
    }
}
