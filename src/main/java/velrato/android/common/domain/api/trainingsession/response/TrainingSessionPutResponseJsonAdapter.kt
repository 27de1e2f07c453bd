/*
 * Moshi adapter that converts TrainingSessionPutResponse to and from a JSON object holding one
 * required string property, data. fromJson scans the object's names against a prebuilt options
 * table. It decodes data through a delegate String adapter and skips every other name together
 * with its value. toJson writes only that one property back.
 */
package velrato.android.common.domain.api.trainingsession.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TrainingSessionPutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSessionPutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "data",
    )

    override fun fromJson(reader: JsonReader): TrainingSessionPutResponse? {
        reader.beginObject()
        var data: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for data is rejected while reading, and an absent data name is rejected
        // here, so a response is only ever built with a non-null string.
        val result = TrainingSessionPutResponse(data = data ?: throw Util.missingProperty("data_", "data", reader))
        return result
    }

    override fun toJson(writer: JsonWriter, value: TrainingSessionPutResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionPutResponse)"
}
