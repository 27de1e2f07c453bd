/*
 * Converts BodyMetricPutResponse to and from a JSON object with one key, result, and hands the
 * nested object to the Moshi adapter for BodyMetricPutResultJsonModel. fromJson keeps result and
 * skips every other key, and toJson writes that one key back.
 */
package velrato.android.common.domain.api.bodymetric.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.bodymetric.jsonmodel.BodyMetricPutResultJsonModel

class BodyMetricPutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BodyMetricPutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val bodyMetricPutResultJsonModelAdapter: JsonAdapter<BodyMetricPutResultJsonModel> =
        moshi.adapter(BodyMetricPutResultJsonModel::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): BodyMetricPutResponse {
        var result: BodyMetricPutResultJsonModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for result throws here; an absent key throws at construction, so a
                // reply of {} fails too.
                0 -> result = bodyMetricPutResultJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result",
                    "result",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrelated keys are passed over, so extra fields in the reply do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BodyMetricPutResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    /**
     * Accepts only a non-null value; a null argument throws with the nullSafe hint.
     */
    override fun toJson(writer: JsonWriter, value_: BodyMetricPutResponse?) {
        val value = java.util.Objects.requireNonNull<BodyMetricPutResponse>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()
        writer.name("result")
        bodyMetricPutResultJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BodyMetricPutResponse)"
    }
}
