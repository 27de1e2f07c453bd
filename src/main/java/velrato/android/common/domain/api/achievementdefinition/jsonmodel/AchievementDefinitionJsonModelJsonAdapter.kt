/*
 * Moshi adapter that turns JSON objects into AchievementDefinitionJsonModel and back. fromJson
 * gathers each field into a nullable local as keys arrive in any order, then builds the model once
 * the object closes. The six required fields fail on an explicit null or a missing key, while
 * type, achieved_message and hint stay null when absent. toJson writes all nine keys in a fixed
 * order, and the writer decides how null optional values are handled.
 */
package velrato.android.common.domain.api.achievementdefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AchievementDefinitionJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchievementDefinitionJsonModel>() {
    /**
     * The position of each name here is the case number matched in fromJson's when, so reordering
     * this list means reordering those cases too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url_id",
        "thumb", "hidden", "points", "type", "achieved_message", "hint")

    /**
     * Shared by the four required string fields; the name passed only labels error messages, and a
     * JSON null it returns is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Primitive int adapter used for both hidden and points, so non-integer values for either fail
     * here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "hidden")

    /**
     * Same String type as stringAdapter, but used for type, achieved_message and hint, whose nulls
     * are kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * Example: {"id":"a","name":"b","url_id":"c","thumb":"d","hidden":0,"points":5,"extra":1}
     * skips extra and yields a model whose type, achieved_message and hint are null.
     */
    override fun fromJson(reader: JsonReader): AchievementDefinitionJsonModel {
        var id: String? = null
        var name: String? = null
        var url_id: String? = null
        var thumb: String? = null
        var hidden: Int? = null
        var points: Int? = null
        var type: String? = null
        var achieved_message: String? = null
        var hint: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching name in options, or -1 for any key not
            // listed.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> url_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url_id",
                    "url_id", reader)
                3 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb",
                    "thumb", reader)
                4 -> hidden = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden",
                    "hidden", reader)
                5 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                    "points", reader)
                6 -> type = nullableStringAdapter.fromJson(reader)
                7 -> achieved_message = nullableStringAdapter.fromJson(reader)
                8 -> hint = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which for a required field throws
        // missingProperty, unlike the unexpectedNull thrown for an explicit JSON null.
        return AchievementDefinitionJsonModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                url_id = url_id ?: throw Util.missingProperty("url_id", "url_id", reader),
                thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
                hidden = hidden ?: throw Util.missingProperty("hidden", "hidden", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                type = type,
                achieved_message = achieved_message,
                hint = hint
        )
    }

    /**
     * A null model is refused here, so callers that must write null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AchievementDefinitionJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url_id")
        stringAdapter.toJson(writer, value_.url_id)
        writer.name("thumb")
        stringAdapter.toJson(writer, value_.thumb)
        writer.name("hidden")
        intAdapter.toJson(writer, value_.hidden)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("achieved_message")
        nullableStringAdapter.toJson(writer, value_.achieved_message)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AchievementDefinitionJsonModel)"
    }
}
