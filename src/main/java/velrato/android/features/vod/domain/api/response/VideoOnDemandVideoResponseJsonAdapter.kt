/*
 * Reads and writes VideoOnDemandVideoResponse as an object with one required Results array, whose
 * elements Moshi reads through its adapter for VideoOnDemandVideoJsonModel. Other keys are skipped
 * on read, and toJson writes only Results.
 */
package velrato.android.features.vod.domain.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import java.io.IOException

class VideoOnDemandVideoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoOnDemandVideoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Results")

    /**
     * Built from List<VideoOnDemandVideoJsonModel> through Types.newParameterizedType so that
     * Moshi resolves the element type; an empty array gives an empty list, not an error.
     */
    private val listOfVideoOnDemandVideoJsonModelAdapter: JsonAdapter<List<VideoOnDemandVideoJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,VideoOnDemandVideoJsonModel::class.java),
                emptySet(),
                "Results"
        )

    override fun toString(): String = "GeneratedJsonAdapter(VideoOnDemandVideoResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VideoOnDemandVideoResponse {
        var results: List<VideoOnDemandVideoJsonModel>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null for Results fails here, while a missing Results key fails in the
                // constructor call below.
                0 -> results = listOfVideoOnDemandVideoJsonModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Results", "Results", reader)
            }
        }

        reader.endObject()

        return VideoOnDemandVideoResponse(
            Results = results ?: throw Util.missingProperty("Results", "Results", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: VideoOnDemandVideoResponse?) {
        // A null response is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Results")
        listOfVideoOnDemandVideoJsonModelAdapter.toJson(writer, value_.Results)

        writer.endObject()
    }
}
