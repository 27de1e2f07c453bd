/*
 * Converts ranking entries between JSON and ChallengeRankingJsonModel using Moshi. Reading matches
 * each key against a fixed option list, hands the value to a per-type adapter fetched from the
 * Moshi instance at construction, and keeps it in a local. After the object closes, every property
 * except the display name must have been seen, or a missing-property error is thrown. Writing
 * emits all seven keys in a fixed order, whatever order they were read in.
 */
package velrato.android.common.domain.api.challenge.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class ChallengeRankingJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChallengeRankingJsonModel>() {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering this list
     * requires renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("user_displayname", "user_id", "user_avatar", "unit",
            "in_progress", "dif_since_start", "ranking")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "user_displayname")

    /**
     * Shared by user_id and ranking, just as the string adapter below serves user_avatar, unit and
     * dif_since_start.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "user_id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "user_avatar")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "in_progress")

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(${"ChallengeRankingJsonModel"})"
    }

    /**
     * Duplicate keys are accepted, and a later value overwrites an earlier one. For example,
     * {"ranking":3,"ranking":5} yields ranking 5.
     */
    override fun fromJson(reader: JsonReader): ChallengeRankingJsonModel? {
        reader.beginObject()
        var user_displayname: String? = null
        var user_id: Long? = null
        var user_avatar: String? = null
        var unit: String? = null
        var in_progress: Boolean? = null
        var dif_since_start: String? = null
        var ranking: Long? = null
        // Keys are handled in whatever order they arrive, and each local stays null until its key
        // is seen.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so an explicit null and an absent key both leave
                // the display name null.
                0 -> user_displayname = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    user_id = this.longAdapter.fromJson(reader)
                    // A key that is present with a null value fails here with an unexpected-null
                    // error. This is distinct from the missing-property error raised after the
                    // loop.
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id",
                                "user_id", reader)
                    }
                }
                2 -> {
                    user_avatar = this.stringAdapter.fromJson(reader)
                    if (user_avatar == null) {
                        throw Util.unexpectedNull("user_avatar",
                                "user_avatar", reader)
                    }
                }
                3 -> {
                    unit = this.stringAdapter.fromJson(reader)
                    if (unit == null) {
                        throw Util.unexpectedNull("unit",
                                "unit", reader)
                    }
                }
                4 -> {
                    in_progress = this.booleanAdapter.fromJson(reader)
                    if (in_progress == null) {
                        throw Util.unexpectedNull("in_progress",
                                "in_progress", reader)
                    }
                }
                5 -> {
                    dif_since_start = this.stringAdapter.fromJson(reader)
                    if (dif_since_start == null) {
                        throw Util.unexpectedNull("dif_since_start",
                                "dif_since_start", reader)
                    }
                }
                6 -> {
                    ranking = this.longAdapter.fromJson(reader)
                    if (ranking == null) {
                        throw Util.unexpectedNull("ranking",
                                "ranking", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been read.
        if (user_id == null) {
            throw Util.missingProperty("user_id", "user_id", reader)
        }
        if (user_avatar == null) {
            throw Util.missingProperty("user_avatar", "user_avatar", reader)
        }
        if (unit == null) {
            throw Util.missingProperty("unit", "unit", reader)
        }
        if (in_progress == null) {
            throw Util.missingProperty("in_progress", "in_progress", reader)
        }
        if (dif_since_start == null) {
            throw Util.missingProperty("dif_since_start",
                    "dif_since_start", reader)
        }
        if (ranking == null) {
            throw Util.missingProperty("ranking", "ranking", reader)
        }
        // Values are passed by position, so this list must follow the data class's constructor
        // parameter order.
        return ChallengeRankingJsonModel(
                user_displayname, user_id, user_avatar, unit, in_progress, dif_since_start,
                ranking)
    }

    override fun toJson(writer: JsonWriter, value: ChallengeRankingJsonModel?) {
        // A null model throws instead of writing JSON null; the adapter must be wrapped with
        // nullSafe to write null values.
        val model: ChallengeRankingJsonModel =
                Objects.requireNonNull<ChallengeRankingJsonModel>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_displayname")
        this.nullableStringAdapter.toJson(writer, model.user_displayname)
        writer.name("user_id")
        this.longAdapter.toJson(writer, model.user_id)
        writer.name("user_avatar")
        this.stringAdapter.toJson(writer, model.user_avatar)
        writer.name("unit")
        this.stringAdapter.toJson(writer, model.unit)
        writer.name("in_progress")
        this.booleanAdapter.toJson(writer, model.in_progress)
        writer.name("dif_since_start")
        this.stringAdapter.toJson(writer, model.dif_since_start)
        writer.name("ranking")
        this.longAdapter.toJson(writer, model.ranking)
        writer.endObject()
    }

}
