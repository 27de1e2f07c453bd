/*
 * Reads and writes ChallengeRankingListGetResponse as a JSON object with five required keys. Its
 * value adapters are looked up from Moshi once, at construction, and the long adapter serves both
 * result_count and timestamp. fromJson gathers values into nullable locals while it scans. It
 * builds the response only after the object closes, so missing keys are detected at the end.
 * toJson writes the keys in a fixed order.
 */
package velrato.android.common.domain.api.challenge.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import velrato.android.common.domain.api.challenge.jsonmodel.ChallengeRankingJsonModel

class ChallengeRankingListGetResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ChallengeRankingListGetResponse>() {
    /**
     * Positions here are the indices that selectName returns, so the when branches below depend on
     * this order: "timestamp" is 3 and "result" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode",
            "statusmessage",
            "result_count",
            "timestamp",
            "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
            "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "statusmessage")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
            "result_count")

    /**
     * Types.newParameterizedType builds the List<ChallengeRankingJsonModel> type, so Moshi returns
     * a list adapter that decodes each element with the model's own adapter.
     */
    private val listOfChallengeRankingJsonModelAdapter: JsonAdapter<List<ChallengeRankingJsonModel>> =
            moshi.adapter<List<ChallengeRankingJsonModel>>(Types.newParameterizedType(List::class.java, ChallengeRankingJsonModel::class.java), emptySet(),
                    "result")

    override fun fromJson(reader: JsonReader): ChallengeRankingListGetResponse {
        // Locals start null to mark "not seen yet". A JSON null is rejected inside the loop, so a
        // null left here afterwards can only mean the key was absent.
        var statuscode: Int? = null
        var statusmessage: String? = null
        var resultCount: Long? = null
        var timestamp: Long? = null
        var result: List<ChallengeRankingJsonModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statuscode = intAdapter.fromJson(reader) ?: throw unexpectedNull("statuscode",
                        "statuscode", reader)
                1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusmessage",
                        "statusmessage", reader)
                // result_count and timestamp share one long adapter; only the key name tells them
                // apart.
                2 -> resultCount = longAdapter.fromJson(reader) ?: throw unexpectedNull("result_count",
                        "result_count", reader)
                3 -> timestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp",
                        "timestamp", reader)
                4 -> result = listOfChallengeRankingJsonModelAdapter.fromJson(reader) ?: throw unexpectedNull("result",
                        "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped together with their values, including nested
                    // ones, so extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in argument order. Input that lacks both statusmessage and
        // result therefore fails with an error naming statusmessage.
        return ChallengeRankingListGetResponse(
                statuscode = statuscode ?: throw missingProperty("statuscode", "statuscode", reader),
                statusmessage = statusmessage ?: throw missingProperty("statusmessage", "statusmessage", reader),
                result_count = resultCount ?: throw missingProperty("result_count", "result_count", reader),
                timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
                result = result ?: throw missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeRankingListGetResponse?) {
        // A null response throws instead of being written as JSON null; callers that need null
        // support must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        listOfChallengeRankingJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeRankingListGetResponse)"
}
