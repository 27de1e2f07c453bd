/*
 * Moshi adapter that reads and writes ClubMemberNoteGetResponse as an object with one result key,
 * handing the list to a second adapter; unknown keys are skipped, and a null or missing result
 * throws.
 */
package velrato.android.coaching.domain.api.note.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNoteJsonModel

class ClubMemberNoteGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberNoteGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Built once per adapter, for List<MemberNoteJsonModel> with no qualifier annotations.
     */
    private val resultAdapter: JsonAdapter<List<MemberNoteJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MemberNoteJsonModel::class.java), emptySet(), "result")
    override fun fromJson(reader: JsonReader): ClubMemberNoteGetResponse {
        reader.beginObject()

        var result: List<MemberNoteJsonModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for result; a JSON null there throws unexpectedNull.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    // Drops an unknown key together with its whole value, nested or not.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // No result key throws missingProperty; a repeated key keeps the last value.
        return ClubMemberNoteGetResponse(result = result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberNoteGetResponse?) {
        // Refuses null; wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberNoteGetResponse)"
}
