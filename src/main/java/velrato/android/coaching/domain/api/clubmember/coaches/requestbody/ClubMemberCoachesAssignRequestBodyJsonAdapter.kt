/*
 * Reads and writes ClubMemberCoachesAssignRequestBody as a JSON object containing only
 * coach_member_id. fromJson collects the id while scanning keys and constructs the body once the
 * object is closed. toJson emits that single key through the long adapter obtained from Moshi.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubMemberCoachesAssignRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubMemberCoachesAssignRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coach_member_id")

    /**
     * Looked up once at construction and reused by both fromJson and toJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "coach_member_id")

    override fun fromJson(reader: JsonReader): ClubMemberCoachesAssignRequestBody {
        var coach_member_id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known key; -1 covers every other key.
            when (reader.selectName(options)) {
                // An explicit null value fails immediately and names the coach_member_id property.
                0 -> coach_member_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coach_member_id",
                        "coach_member_id", reader)
                -1 -> {
                    // Both the name and the value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"other": 3}, the loop sets nothing, so the missing-property error is thrown here.
        return ClubMemberCoachesAssignRequestBody(
                coach_member_id = coach_member_id ?: throw Util.missingProperty("coach_member_id", "coach_member_id",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubMemberCoachesAssignRequestBody?) {
        // Writing null is rejected unless the adapter is wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coach_member_id")
        longAdapter.toJson(writer, value_.coach_member_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCoachesAssignRequestBody)"
}
