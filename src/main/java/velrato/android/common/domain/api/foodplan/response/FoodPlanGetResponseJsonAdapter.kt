/*
 * Reads and writes FoodPlanGetResponse as JSON with Moshi. fromJson walks the object once, matches
 * each key against options and hands each value to a per-type adapter built from the Moshi
 * instance. It keeps every field in a nullable local and builds the response only after the object
 * is closed. toJson writes all five fields back in a fixed order with the same adapters.
 */
package velrato.android.common.domain.api.foodplan.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.foodplan.jsonmodel.FoodPlanJsonModel

class FoodPlanGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FoodPlanGetResponse>() {
    /**
     * The order of these names fixes the index that selectName returns, which the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusmessage")

    /**
     * The same adapter serves both result_count and timestamp, since both are Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "result_count")

    /**
     * The element type is given as a parameterized List type so Moshi looks up an adapter for the
     * FoodPlanJsonModel elements.
     */
    private val listAdapter: JsonAdapter<List<FoodPlanJsonModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FoodPlanJsonModel::class.java), emptySet(),
        "result"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FoodPlanGetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FoodPlanGetResponse {
        reader.beginObject()

        // The locals start as null so that, after the loop, a key that never appeared can be told
        // apart from one that did.
        var statuscode: Int? = null
        var statusmessage: String? = null
        var resultCount: Long? = null
        var timestamp: Long? = null
        var result: List<FoodPlanJsonModel>? = null
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped along with its value, so an added
            // "extra": 1 is ignored. If a known key appears twice, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for any known key throws at once instead of leaving the
                // field empty.
                0 -> statuscode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "statuscode", "statuscode",
                    reader
                )

                1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "statusmessage", "statusmessage",
                    reader
                )

                2 -> resultCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result_count",
                    "result_count", reader
                )

                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp", "timestamp",
                    reader
                )

                4 -> result = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result", reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty; for example, a body without "result"
        // fails even when the other four keys are valid.
        return FoodPlanGetResponse(
            statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
            statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
            result_count = resultCount ?: throw Util.missingProperty("result_count", "result_count", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FoodPlanGetResponse?) {
        // Null values are rejected; a caller that needs nullable output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written just before its value, and the keys always come out in this order,
        // whatever order they were read in.
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        listAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
