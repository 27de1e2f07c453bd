/*
 * Converts between ClubMemberCoachesJsonModel and a JSON object holding a single coach_member_id
 * number. fromJson walks the object's keys, matching each one against the one-entry options table,
 * and builds the model only after endObject. toJson writes the same key back through the long
 * adapter, which is shared by both directions.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubMemberCoachesJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubMemberCoachesJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coach_member_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "coach_member_id")

    override fun fromJson(reader: JsonReader): ClubMemberCoachesJsonModel {
        var coach_member_id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for coach_member_id and -1 for any other key; a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, separately from the case where the key is
                // missing.
                0 -> coach_member_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coach_member_id",
                        "coach_member_id", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so {"coach_member_id": 7, "x":
                    // 1} still yields 7.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking the key, such as {}, arrives here with null and throws the
        // missing-property error.
        return ClubMemberCoachesJsonModel(
                coach_member_id = coach_member_id ?: throw Util.missingProperty("coach_member_id", "coach_member_id",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubMemberCoachesJsonModel?) {
        // A top-level null is refused; nullable writes need the adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coach_member_id")
        longAdapter.toJson(writer, value_.coach_member_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCoachesJsonModel)"
}
