/*
 * Converts HabitJsonModel to and from a JSON object for Moshi. fromJson matches each key against
 * options by index and decodes values through four adapters created once in the constructor. It
 * then requires all nine properties before building the model. toJson writes the same nine keys in
 * a fixed order with those adapters. Unknown keys are skipped, while explicit nulls and absent
 * keys raise exceptions.
 */
package velrato.android.common.domain.api.habit.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HabitJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<HabitJsonModel>() {

    /**
     * selectName returns a key's position in this list, so indices 0 to 8 must stay aligned with
     * the when branches in fromJson; any reordering here needs the same change there.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("guid", "habit_type", "preferred_days", "user_id", "daily_goal", "enabled", "reminder_enabled", "timestamp_start", "timestamp_edit")
    /**
     * Shared by all three String properties even though it is requested under the name guid.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")
    /**
     * Serves user_id, timestamp_start and timestamp_edit.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "user_id")
    @JvmField
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(java.lang.Float.TYPE, emptySet(), "daily_goal")
    /**
     * Serves both enabled and reminder_enabled.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "enabled")

    /**
     * Each local stays null until its key is read, so null later means the key never appeared; an
     * empty object fails on guid.
     */
    override fun fromJson(reader: JsonReader): HabitJsonModel {
        reader.beginObject()
        var guid: String? = null
        var habit_type: String? = null
        var preferred_days: String? = null
        var user_id: Long? = null
        var daily_goal: Float? = null
        var enabled: Boolean? = null
        var reminder_enabled: Boolean? = null
        var timestamp_start: Long? = null
        var timestamp_edit: Long? = null
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails right here with unexpectedNull, while an absent key
                // is only detected after endObject with missingProperty.
                0 -> {
                    guid = this.stringAdapter.fromJson(reader)
                    if (guid == null) {
                        throw Util.unexpectedNull("guid", "guid", reader)
                    }
                }
                1 -> {
                    habit_type = this.stringAdapter.fromJson(reader)
                    if (habit_type == null) {
                        throw Util.unexpectedNull("habit_type", "habit_type", reader)
                    }
                }
                2 -> {
                    preferred_days = this.stringAdapter.fromJson(reader)
                    if (preferred_days == null) {
                        throw Util.unexpectedNull("preferred_days", "preferred_days", reader)
                    }
                }
                3 -> {
                    user_id = this.longAdapter.fromJson(reader)
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                4 -> {
                    daily_goal = this.floatAdapter.fromJson(reader)
                    if (daily_goal == null) {
                        throw Util.unexpectedNull("daily_goal", "daily_goal", reader)
                    }
                }
                5 -> {
                    enabled = this.booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                6 -> {
                    reminder_enabled = this.booleanAdapter.fromJson(reader)
                    if (reminder_enabled == null) {
                        throw Util.unexpectedNull("reminder_enabled", "reminder_enabled", reader)
                    }
                }
                7 -> {
                    timestamp_start = this.longAdapter.fromJson(reader)
                    if (timestamp_start == null) {
                        throw Util.unexpectedNull("timestamp_start", "timestamp_start", reader)
                    }
                }
                8 -> {
                    timestamp_edit = this.longAdapter.fromJson(reader)
                    if (timestamp_edit == null) {
                        throw Util.unexpectedNull("timestamp_edit", "timestamp_edit", reader)
                    }
                }
            }
        }
        // endObject must run after the loop has consumed every key and before the presence checks,
        // so the reader is left positioned after this object.
        reader.endObject()
        // Missing properties are checked in declaration order and only the first is reported: for
        // {"guid":"a"} the error names habit_type even though seven more keys are also absent.
        if (guid == null) {
            throw Util.missingProperty("guid", "guid", reader)
        }
        if (habit_type == null) {
            throw Util.missingProperty("habit_type", "habit_type", reader)
        }
        if (preferred_days == null) {
            throw Util.missingProperty("preferred_days", "preferred_days", reader)
        } else if (user_id == null) {
            throw Util.missingProperty("user_id", "user_id", reader)
        } else if (daily_goal == null) {
            throw Util.missingProperty("daily_goal", "daily_goal", reader)
        } else if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader)
        } else if (reminder_enabled == null) {
            throw Util.missingProperty("reminder_enabled", "reminder_enabled", reader)
        } else if (timestamp_start == null) {
            throw Util.missingProperty("timestamp_start", "timestamp_start", reader)
        } else if (timestamp_edit != null) {
            return HabitJsonModel(guid, habit_type, preferred_days, user_id.toLong(), daily_goal.toFloat(), enabled, reminder_enabled, timestamp_start.toLong(), timestamp_edit.toLong())
        } else {
            throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader)
        }
    }

    /**
     * Writes keys in declaration order whatever order they were read in, so a read then write can
     * reorder keys and drops any unknown ones.
     */
    override fun toJson(writer: JsonWriter, habitJsonModel: HabitJsonModel?) {
        // A null model is rejected instead of being written as JSON null; callers that need null
        // must wrap this adapter.
        if (habitJsonModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guid")
        this.stringAdapter.toJson(writer, habitJsonModel.guid)
        writer.name("habit_type")
        this.stringAdapter.toJson(writer, habitJsonModel.habit_type)
        writer.name("preferred_days")
        this.stringAdapter.toJson(writer, habitJsonModel.preferred_days)
        writer.name("user_id")
        // Primitive fields are boxed because the shared adapters take object types.
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(habitJsonModel.user_id))
        writer.name("daily_goal")
        this.floatAdapter.toJson(writer, java.lang.Float.valueOf(habitJsonModel.daily_goal))
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(habitJsonModel.enabled))
        writer.name("reminder_enabled")
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(habitJsonModel.reminder_enabled))
        writer.name("timestamp_start")
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(habitJsonModel.timestamp_start))
        writer.name("timestamp_edit")
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(habitJsonModel.timestamp_edit))
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type, useful when logging which adapter Moshi picked.
     */
    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(")
        sb.append("HabitJsonModel")
        sb.append(")")
        return sb.toString()
    }
}
