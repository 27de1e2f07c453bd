/*
 * Converts ClubMemberCreditGetResponse to and from a JSON object with one key, "result". A list
 * adapter fetched from Moshi once, at construction, decodes the elements. This class only opens
 * and closes the object and routes the key. Other keys are discarded. A read fails when "result"
 * is absent or is JSON null, so an empty list must arrive as [].
 */
package velrato.android.coaching.domain.api.credit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditJsonModel

internal class ClubMemberCreditGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCreditGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val resultAdapter: JsonAdapter<List<ClubMemberCreditJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ClubMemberCreditJsonModel::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCreditGetResponse)"

    override fun fromJson(reader: JsonReader): ClubMemberCreditGetResponse {
        var result: List<ClubMemberCreditJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, 0 for "result", or -1 for any other key,
            // and leaves that key unconsumed.
            when (reader.selectName(options)) {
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
        // Absence is detected only here, after the whole object has been read.
        return ClubMemberCreditGetResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubMemberCreditGetResponse?) {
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
