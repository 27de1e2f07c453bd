/*
 * Reads and writes AchievementInstanceJsonModel as a flat JSON object of four integer keys.
 * fromJson collects values into nullable locals in any key order and builds the model once the
 * object ends. It fails if a key is absent or null. toJson writes the keys back in a fixed order.
 */
package velrato.android.common.domain.api.achievementinstance.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AchievementInstanceJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchievementInstanceJsonModel>() {
    /**
     * Positions 0 to 3 in this list are the indices the when branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ach_id",
        "deleted",
        "progress",
        "timestamp_achieved",
    )

    /**
     * One Int adapter serves all four fields because every property is Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "ach_id",
    )

    override fun fromJson(reader: JsonReader): AchievementInstanceJsonModel? {
        reader.beginObject()

        var ach_id: Int? = null
        var deleted: Int? = null
        var progress: Int? = null
        var timestamp_achieved: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are discarded, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A literal null for a required key throws at once; a repeated key overwrites the
                // earlier value.
                0 -> ach_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ach_id", "ach_id", reader)
                1 -> deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                2 -> progress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
                3 -> timestamp_achieved = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_achieved", "timestamp_achieved", reader)
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared, which throws a missing-property
        // error naming that field.
        var result: AchievementInstanceJsonModel = AchievementInstanceJsonModel(
            if (ach_id == null) throw Util.missingProperty("ach_id", "ach_id", reader) else ach_id,
            if (deleted == null) throw Util.missingProperty("deleted", "deleted", reader) else deleted,
            if (progress == null) throw Util.missingProperty("progress", "progress", reader) else progress,
            if (timestamp_achieved == null) {
                throw Util.missingProperty(
                    "timestamp_achieved",
                    "timestamp_achieved",
                    reader,
                )
            } else {
                timestamp_achieved
            },
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: AchievementInstanceJsonModel?) {
        // Null input throws; wrap the adapter with nullSafe() to allow writing null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("ach_id")
        intAdapter.toJson(writer, (value as AchievementInstanceJsonModel).ach_id)
        writer.name("deleted")
        intAdapter.toJson(writer, (value as AchievementInstanceJsonModel).deleted)
        writer.name("progress")
        intAdapter.toJson(writer, (value as AchievementInstanceJsonModel).progress)
        writer.name("timestamp_achieved")
        intAdapter.toJson(writer, (value as AchievementInstanceJsonModel).timestamp_achieved)
        writer.endObject()
    }

    /**
     * The label names the model type for diagnostics.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("AchievementInstanceJsonModel")
            append(')')
        }
}
