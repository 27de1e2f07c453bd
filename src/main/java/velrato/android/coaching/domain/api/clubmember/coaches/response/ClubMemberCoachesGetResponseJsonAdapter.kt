/*
 * Converts ClubMemberCoachesGetResponse to and from a JSON object with one required result key.
 * Reading walks the object's keys, hands the result value to a list adapter for
 * ClubMemberCoachesJsonModel obtained from the supplied Moshi, and skips every other key; writing
 * emits only that key.
 */
package velrato.android.coaching.domain.api.clubmember.coaches.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.clubmember.coaches.jsonmodel.ClubMemberCoachesJsonModel

class ClubMemberCoachesGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCoachesGetResponse>() {
    /**
     * Index 0 from selectName means the key was result; any unmatched key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<ClubMemberCoachesJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ClubMemberCoachesJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): ClubMemberCoachesGetResponse? {
        var result: List<ClubMemberCoachesJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once; if result appears twice, the later value wins.
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClubMemberCoachesGetResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberCoachesGetResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ClubMemberCoachesGetResponse").append(')')
    }
}
