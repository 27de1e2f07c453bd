/*
 * Moshi adapter for CoachClientGetResponse that hands the status object and the client list to
 * adapters obtained from the supplied Moshi. fromJson accepts the keys in any order, skips unknown
 * keys and requires both fields to be present and non-null. toJson writes status and then result.
 */
package velrato.android.coaching.domain.api.client.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.client.jsonmodel.CoachClientJsonModel

class CoachClientGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachClientGetResponse>() {
    /**
     * Order matters: selectName returns 0 for status and 1 for result, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "result")

    private val statusAdapter: JsonAdapter<PaginationStatusJsonModel> =
        moshi.adapter(PaginationStatusJsonModel::class.java, emptySet(), "status")

    /**
     * Built from a parameterized List type so that Moshi resolves a list adapter for
     * CoachClientJsonModel elements.
     */
    private val resultAdapter: JsonAdapter<List<CoachClientJsonModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CoachClientJsonModel::class.java),
        emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(CoachClientGetResponse)"

    override fun fromJson(reader: JsonReader): CoachClientGetResponse {
        var status: PaginationStatusJsonModel? = null
        var result: List<CoachClientJsonModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any other key, so an "extra" key between status and result
            // is skipped. A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                    "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent throws missingProperty here, after the whole object has been read,
        // whereas an explicit null value already throws unexpectedNull while reading.
        return CoachClientGetResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachClientGetResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
