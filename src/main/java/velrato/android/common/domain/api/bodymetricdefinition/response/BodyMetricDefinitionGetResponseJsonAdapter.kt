/*
 * Converts the JSON envelope of a body metric definition GET response to and from
 * BodyMetricDefinitionGetResponse using Moshi. The constructor gets one delegate adapter per field
 * type from the given Moshi instance. fromJson streams the object's keys and sends each one to the
 * matching delegate by its index in options, building the response only after the object is
 * closed. toJson writes all five fields back in a fixed order, and every field is required and
 * non-null in both directions.
 */
package velrato.android.common.domain.api.bodymetricdefinition.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel
import java.util.Objects

public class BodyMetricDefinitionGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BodyMetricDefinitionGetResponse>() {

    /**
     * The order of these names sets the indices 0 to 4 that selectName returns in fromJson, so
     * adding or reordering a name must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
            "result_count", "timestamp", "result")

    private val statuscodeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "statuscode")

    private val statusmessageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "statusmessage")

    /**
     * One Long adapter serves both result_count and timestamp, although the name passed here is
     * result_count.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "result_count")

    private val resultAdapter: JsonAdapter<List<BodyMetricDefinitionJsonModel>> = moshi.adapter<List<BodyMetricDefinitionJsonModel>>(Types.newParameterizedType(List::class.java, BodyMetricDefinitionJsonModel::class.java), emptySet(), "result")

    public override fun fromJson(reader: JsonReader): BodyMetricDefinitionGetResponse {

        var statuscode: Int? = null
        var statusmessage: String? = null
        var resultCount: Long? = null
        var timestamp: Long? = null
        var result: List<BodyMetricDefinitionJsonModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; for example, a
            // "timestamp" key yields 3 and is read with longAdapter. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails here with unexpectedNull,
                // instead of failing later as a missing property.
                0 -> statuscode = statuscodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuscode",
                "statuscode", reader)

                1 -> statusmessage = statusmessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusmessage",
                "statusmessage", reader)

                2 -> resultCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_count",
                "result_count", reader)

                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                "timestamp", reader)

                4 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                "result", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key never seen throws missingProperty, so a payload that lacks only result still
        // fails as a whole.
        return BodyMetricDefinitionGetResponse(statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
                statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
                resultCount ?: throw Util.missingProperty("result_count", "result_count", reader),
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BodyMetricDefinitionGetResponse?) {
        // A null value is rejected with this message; wrapping the adapter with nullSafe is the
        // way to write nullable responses.
        val value = Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("statuscode")
        statuscodeAdapter.toJson(writer, value!!.statuscode)
        writer.name("statusmessage")
        statusmessageAdapter.toJson(writer, value!!.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value!!.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value!!.timestamp)
        writer.name("result")
        resultAdapter.toJson(writer, value!!.result)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(BodyMetricDefinitionGetResponse)"
    }
}
