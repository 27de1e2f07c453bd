/*
 * Reads and writes the detail response JSON with Moshi by hand. Decoding walks the object's names,
 * hands the result value to a nested profile adapter, skips every other key, and rejects a result
 * that is missing or null. Encoding writes the single result field.
 */
package velrato.android.coaching.domain.api.coachprofile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel

class CoachProfileDetailGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoachProfileDetailGetResponse>() {
    /**
     * selectName returns 0 for the result key and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<CoachProfileJsonModel> = moshi.adapter(CoachProfileJsonModel::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): CoachProfileDetailGetResponse {
        reader.beginObject()
        var result: CoachProfileJsonModel? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    continue
                }
                result = this.resultAdapter.fromJson(reader)
                if (result == null) {
                    throw Util.unexpectedNull("result", "result", reader)
                }
                continue
            }
            // Unknown keys are skipped, name and value, so extra server fields don't break
            // parsing.
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        // Checked after endObject, so an absent key fails with missingProperty, apart from an
        // explicit null caught above.
        if (result == null) {
            throw Util.missingProperty("result", "result", reader)
        }
        return CoachProfileDetailGetResponse(result = result)
    }

    override fun toJson(writer: JsonWriter, value: CoachProfileDetailGetResponse?) {
        // Only non-null values can be written; the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        this.resultAdapter.toJson(writer, value.result)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoachProfileDetailGetResponse)"
    }
}
