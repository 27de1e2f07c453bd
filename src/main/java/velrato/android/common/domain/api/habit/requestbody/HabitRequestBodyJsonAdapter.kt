/*
 * Reads and writes HabitRequestBody as a flat JSON object whose six keys equal its property names.
 * fromJson walks the object once and dispatches each key by its index in the options table to one
 * of four type adapters. These adapters come from the Moshi instance given to the constructor.
 * Each value is held in a nullable local until the object closes. Only then are all six values
 * checked and the instance built, so a partial object is never returned. toJson writes the same
 * six keys back in declaration order.
 */
package velrato.android.common.domain.api.habit.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class HabitRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<HabitRequestBody>() {
    /**
     * The position of each name sets the index reader.selectName returns in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("habit_type", "preferred_days", "daily_goal", "enabled", "reminder_enabled", "timestamp_start"))
    /**
     * The String adapter is shared by habit_type and preferred_days, and the Int adapter by
     * enabled and reminder_enabled; each adapter is fetched once here and reused on every call.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "habit_type")
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, kotlin.collections.emptySet(), "daily_goal")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "enabled")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "timestamp_start")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HabitRequestBody? {
        // A null local means the key has not been read yet; if a key occurs twice, the later value
        // replaces the earlier one.
        var habitType: String? = null
        var preferredDays: String? = null
        var dailyGoal: Float? = null
        var enabled: Int? = null
        var reminderEnabled: Int? = null
        var timestampStart: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, so these
            // branch numbers must stay in step with that list.
            when (reader.selectName(this.options)) {
                0 -> {
                    habitType = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull, which keeps it
                    // apart from an absent key; absent keys are reported after the loop with
                    // missingProperty.
                    if (habitType == null) {
                        throw Util.unexpectedNull("habit_type", "habit_type", reader)
                    }
                }
                1 -> {
                    preferredDays = this.stringAdapter.fromJson(reader)
                    if (preferredDays == null) {
                        throw Util.unexpectedNull("preferred_days", "preferred_days", reader)
                    }
                }
                2 -> {
                    // daily_goal is the only fractional field; a value such as 2.5 reaches the
                    // constructor as 2.5f.
                    dailyGoal = this.floatAdapter.fromJson(reader)
                    if (dailyGoal == null) {
                        throw Util.unexpectedNull("daily_goal", "daily_goal", reader)
                    }
                }
                3 -> {
                    enabled = this.intAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                4 -> {
                    reminderEnabled = this.intAdapter.fromJson(reader)
                    if (reminderEnabled == null) {
                        throw Util.unexpectedNull("reminder_enabled", "reminder_enabled", reader)
                    }
                }
                5 -> {
                    timestampStart = this.longAdapter.fromJson(reader)
                    if (timestampStart == null) {
                        throw Util.unexpectedNull("timestamp_start", "timestamp_start", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole values, nested or not, so
                    // extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so the reader is past this object
        // whether or not a property turns out to be missing.
        reader.endObject()
        // Presence is checked in declaration order and the first gap is reported: if an object
        // lacks both preferred_days and timestamp_start, the error names preferred_days.
        if (habitType == null) {
            throw Util.missingProperty("habit_type", "habit_type", reader)
        }else {
            if (preferredDays == null) {
                throw Util.missingProperty("preferred_days", "preferred_days", reader)
            }else {
                if (dailyGoal == null) {
                    throw Util.missingProperty("daily_goal", "daily_goal", reader)
                }else {
                    if (enabled == null) {
                        throw Util.missingProperty("enabled", "enabled", reader)
                    }else {
                        if (reminderEnabled == null) {
                            throw Util.missingProperty("reminder_enabled", "reminder_enabled", reader)
                        }else {
                            // Every earlier local is non-null by this point, so smart casts let
                            // them be passed to the non-null constructor parameters. Despite the
                            // nullable return type, this method either returns an instance or
                            // throws.
                            if (timestampStart != null) {
                                return HabitRequestBody(habitType,
                                        preferredDays,
                                        dailyGoal,
                                        enabled,
                                        reminderEnabled,
                                        timestampStart)
                            } else {
                                throw Util.missingProperty("timestamp_start", "timestamp_start", reader)
                            }
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: HabitRequestBody?) {
        // Writing a null value throws; wrapping this adapter with nullSafe() is the way to emit
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so output that fromJson reads
        // back takes branches 0 through 5 in sequence.
        writer.beginObject()
        writer.name("habit_type")
        this.stringAdapter.toJson(writer, value.habit_type)
        writer.name("preferred_days")
        this.stringAdapter.toJson(writer, value.preferred_days)
        writer.name("daily_goal")
        // Primitive properties are boxed before they are handed to the adapters, whose toJson
        // takes a nullable object.
        this.floatAdapter.toJson(writer, java.lang.Float.valueOf(value.daily_goal))
        writer.name("enabled")
        this.intAdapter.toJson(writer, java.lang.Integer.valueOf(value.enabled))
        writer.name("reminder_enabled")
        this.intAdapter.toJson(writer, java.lang.Integer.valueOf(value.reminder_enabled))
        writer.name("timestamp_start")
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(value.timestamp_start))
        writer.endObject()
    }

    /**
     * This text only names the adapter when it is printed; parsing and writing do not use it.
     */
    override fun toString(): String {
      return "GeneratedJsonAdapter(HabitRequestBody)"
    }
}
