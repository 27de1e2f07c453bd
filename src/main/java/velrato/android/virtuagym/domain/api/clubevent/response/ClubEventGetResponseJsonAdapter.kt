/*
 * Converts ClubEventGetResponse to and from JSON using Moshi: a status code and message, a result
 * count, a timestamp, and a result list of club events. fromJson branches on the index that
 * selectName returns, skips unknown keys, and fails on nulls or on keys that never appear. The
 * result list is read and written through a Moshi list adapter that passes each element to the
 * ClubEventJsonModel adapter.
 */
package velrato.android.virtuagym.domain.api.clubevent.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.virtuagym.domain.api.clubevent.jsonmodel.ClubEventJsonModel

/**
 * Reads the v0 envelope; all five fields must be present and non-null.
 */
class ClubEventGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubEventGetResponse>() {
    /**
     * The index of each name is the branch in fromJson, from 0 for "statuscode" to 4 for "result".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statuscode", "statusmessage", "result_count", "timestamp", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusmessage")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "result_count")

    /**
     * Moshi builds this from the List<ClubEventJsonModel> type, so each element must also satisfy
     * that model's rules, and one bad event makes the whole response fail.
     */
    private val clubEventJsonModelListAdapter: JsonAdapter<List<ClubEventJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ClubEventJsonModel::class.java), emptySet(), "result")

    /**
     * The locals start at null and stay null only if their key never appears in the object.
     */
    override fun fromJson(reader: JsonReader): ClubEventGetResponse {
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<ClubEventJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statuscode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuscode", "statuscode", reader)
                1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusmessage", "statusmessage", reader)
                2 -> result_count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_count", "result_count", reader)
                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                // A JSON null for "result" fails at once; an empty array is accepted and gives an
                // empty list.
                4 -> result = clubEventJsonModelListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped so the reader stays on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once the object is read, the first key still missing, in field order, raises the error.
        return ClubEventGetResponse(
            statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
            statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
            result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubEventGetResponse?) {
        // requireNonNull throws NullPointerException with this message when value_ is null.
        val value = java.util.Objects.requireNonNull<ClubEventGetResponse>(value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all five keys in options order, so the written JSON can be read back by fromJson.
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
        clubEventJsonModelListAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubEventGetResponse)"
}
