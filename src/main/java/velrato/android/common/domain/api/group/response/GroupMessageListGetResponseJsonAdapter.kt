/*
 * Converts between a group message list response in JSON and GroupMessageListGetResponse, one
 * field at a time through Moshi. The constructor builds a typed adapter for each field once, from
 * the supplied Moshi. fromJson walks the object's keys, matches each one against fieldOptions by
 * index and passes its value to the matching adapter. toJson writes the same five keys in a fixed
 * order. A JSON null for any known key, or a key still missing when the object ends, throws
 * instead of producing a partial object.
 */
package velrato.android.common.domain.api.group.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel

/**
 * [JsonAdapter] for adapting [GroupMessageListGetResponse].
 */
class GroupMessageListGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMessageListGetResponse>() {

    /**
     * Each name's position here is the branch number selectName returns in fromJson, so reordering
     * this list means reordering the when branches to match.
     */
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result")

    private val statuscodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statuscode")

    private val statusmessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusmessage")

    /**
     * This one adapter is used twice, for both result_count and timestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "result_count")

    private val resultAdapter: JsonAdapter<List<MessageJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MessageJsonModel::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): GroupMessageListGetResponse? {
        reader.beginObject()
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<MessageJsonModel>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in fieldOptions, so extra fields sent
            // by the server are tolerated rather than rejected.
            when(reader.selectName(fieldOptions)) {
                -1 -> {
                    // An unmatched name is skipped here, then its value on the next line, so the
                    // reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, so the last
                    // occurrence wins.
                    statuscode = statuscodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuscode", "statuscode", reader)
                }
                1 -> {
                    statusmessage = statusmessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusmessage", "statusmessage", reader)
                }
                2 -> {
                    result_count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_count", "result_count", reader)
                }
                3 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                4 -> {
                    result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read: for example, a body with
        // statuscode, statusmessage, result_count and result but no timestamp fails here with
        // missingProperty for timestamp.
        return GroupMessageListGetResponse(
                statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
                statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
                result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value: GroupMessageListGetResponse?) {
        // A null value is rejected rather than written as JSON null; callers who need nulls wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        // Keys are written in the same order as fieldOptions, each through the adapter that reads
        // it.
        statuscodeAdapter.toJson(writer, value.statuscode)
        writer.name("statusmessage")
        statusmessageAdapter.toJson(writer, value.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupMessageListGetResponse)"
}
