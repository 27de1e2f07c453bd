/*
 * Converts PlanDefinitionGetResponse to and from JSON with Moshi. Reading matches each key against
 * a fixed option list and hands each value to a per-type adapter built once in the constructor. It
 * builds the response only after the whole object is read, so key order does not matter. Writing
 * emits the five fields in a fixed order through the same adapters.
 */
package velrato.android.activity_core.domain.api.plandefinition.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import velrato.android.activity_core.domain.api.plandefinition.jsonmodel.PlanDefinitionJsonModel

class PlanDefinitionGetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlanDefinitionGetResponse>() {
    /**
     * Option indexes 0 to 4 follow this order and must match the branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage", "result_count",
            "timestamp", "result")

    /**
     * The last argument is a field name Moshi uses in error messages.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "statuscode")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusmessage")

    /**
     * Shared by result_count and timestamp, both Long fields.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "result_count")

    val resultListAdapter: JsonAdapter<List<PlanDefinitionJsonModel>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, PlanDefinitionJsonModel::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(PlanDefinitionGetResponse)"
    override fun fromJson(reader: JsonReader): PlanDefinitionGetResponse {
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<PlanDefinitionJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 for a key not in the
            // list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the response
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here; a repeated key overwrites the earlier value.
                0 -> statuscode = intAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("statuscode", "statuscode", reader)
                1 -> statusmessage = stringAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("statusmessage", "statusmessage", reader)
                2 -> result_count = longAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("result_count", "result_count", reader)
                3 -> timestamp = longAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> result = resultListAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // Any field still null means its key never appeared, which throws missingProperty; e.g. a
        // body without "timestamp" fails even if all other fields are set.
        return PlanDefinitionGetResponse(
            statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
            statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
            result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlanDefinitionGetResponse?) {
        if (value == null) {
            // Null values are rejected; a nullable field needs this adapter wrapped with
            // nullSafe().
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
        resultListAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
