/*
 * Decodes and encodes the club's coach profile list response with Moshi, handing the array to a
 * List adapter built from a parameterized type. Decoding skips unknown keys and throws when result
 * is absent or null, so an empty array is how the server expresses a club with no profiles.
 */
package velrato.android.coaching.domain.api.coachprofile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel

class CoachProfileGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoachProfileGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * The parameterized type keeps the element type at runtime, where a plain List class would
     * lose it to erasure, so each element is decoded by the profile adapter.
     */
    private val resultAdapter: JsonAdapter<List<CoachProfileJsonModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CoachProfileJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): CoachProfileGetResponse {
        reader.beginObject()
        var result: List<CoachProfileJsonModel>? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    continue
                }
                result = this.resultAdapter.fromJson(reader)
                // A JSON null fails at once here rather than reaching the missing-key check below.
                if (result == null) {
                    throw Util.unexpectedNull("result", "result", reader)
                }
                continue
            }
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        if (result == null) {
            throw Util.missingProperty("result", "result", reader)
        }
        return CoachProfileGetResponse(result = result)
    }

    override fun toJson(writer: JsonWriter, value: CoachProfileGetResponse?) {
        // A null value throws; wrapping the adapter with nullSafe() is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        this.resultAdapter.toJson(writer, value.result)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoachProfileGetResponse)"
    }
}
