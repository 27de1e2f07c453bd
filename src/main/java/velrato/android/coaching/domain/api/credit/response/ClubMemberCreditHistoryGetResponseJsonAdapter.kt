/*
 * Converts ClubMemberCreditHistoryGetResponse to and from JSON, reading and writing only the
 * "result" key. This class handles the surrounding object. Each history record is decoded by the
 * list adapter that Moshi supplies when this class is built. Unknown keys are skipped without
 * error. A missing or null "result" throws JsonDataException, and toJson throws on a null value
 * instead of writing null.
 */
package velrato.android.coaching.domain.api.credit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditHistoryJsonModel

internal class ClubMemberCreditHistoryGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCreditHistoryGetResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val resultAdapter: JsonAdapter<List<ClubMemberCreditHistoryJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ClubMemberCreditHistoryJsonModel::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCreditHistoryGetResponse)"

    override fun fromJson(reader: JsonReader): ClubMemberCreditHistoryGetResponse {
        var result: List<ClubMemberCreditHistoryJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "result" appears twice, the later value replaces the earlier one.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Skip unknown names and their values.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        return ClubMemberCreditHistoryGetResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubMemberCreditHistoryGetResponse?) {
        // Callers that may pass null must use the nullSafe() wrapper, which writes JSON null
        // itself.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
