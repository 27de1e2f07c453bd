/*
 * Converts ActivityGetResponse to and from a JSON object with the keys result_count and result.
 * The Int adapter and the list adapter are taken from the Moshi instance once, when this adapter
 * is built. fromJson accepts the two keys in any order and builds the response only after the
 * object closes, while toJson writes them in a fixed order.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel

class ActivityGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityGetResponse>() {
    /**
     * The order of these names sets the indices selectName returns: 0 for result_count, 1 for
     * result and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_count", "result")
    private val resultCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "result_count")
    private val resultAdapter: JsonAdapter<MutableList<ActivityJsonModel>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ActivityJsonModel::class.java),
            emptySet(), "result")

    override fun fromJson(reader: JsonReader): ActivityGetResponse {
        reader.beginObject()
        var resultCount: Int? = null
        var result: MutableList<ActivityJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once, for example "result_count": null, whereas a key
                // that is absent is reported only after endObject.
                0 -> resultCount = resultCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result_count",
                            "result_count", reader)
                1 -> result = resultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // Both keys are required: {"result_count": 2} with no result throws missingProperty for
        // result.
        return ActivityGetResponse(
            resultCount ?: throw Util.missingProperty("result_count", "result_count", reader),
            result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActivityGetResponse?) {
        // A null response cannot be written directly, and the message points to nullSafe() for
        // nullable use.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_count")
        resultCountAdapter.toJson(writer, value.result_count)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityGetResponse)"
}
