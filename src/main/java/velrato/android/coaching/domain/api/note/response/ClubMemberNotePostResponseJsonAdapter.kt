/*
 * Moshi adapter mapping ClubMemberNotePostResponse to and from a JSON object whose only recognized
 * key is result, which goes to a MemberNotePostResponseJsonModel adapter; other keys are skipped,
 * and a null or absent result throws.
 */
package velrato.android.coaching.domain.api.note.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNotePostResponseJsonModel

class ClubMemberNotePostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberNotePostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Looked up from moshi once when the adapter is built, with no qualifier annotations.
     */
    private val resultAdapter: JsonAdapter<MemberNotePostResponseJsonModel> = moshi.adapter(MemberNotePostResponseJsonModel::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberNotePostResponse {
        reader.beginObject()

        var result: MemberNotePostResponseJsonModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 means the key matched result; an explicit JSON null throws
                // unexpectedNull.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    // For an unknown key, both its name and its full value are consumed so the
                    // reader stays aligned.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Throws missingProperty if result never appeared; with duplicates, the last one read is
        // kept.
        return ClubMemberNotePostResponse(result = result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberNotePostResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberNotePostResponse)"
}
