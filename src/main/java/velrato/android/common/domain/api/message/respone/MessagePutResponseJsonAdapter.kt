/*
 * Converts a JSON object with a single optional message_id integer to and from MessagePutResponse.
 * Reading matches each key against a fixed option list, hands the value to a nullable Int adapter,
 * and skips any other key. Writing always emits message_id, even when it is null.
 */
package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessagePutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessagePutResponse>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("message_id")

    @JvmField
    val messageIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "message_id")

    override fun toString(): String = "GeneratedJsonAdapter(MessagePutResponse)"

    override fun fromJson(reader: JsonReader): MessagePutResponse {
        var messageId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, which is
            // then skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null, or a missing key, leaves messageId null.
                0 -> messageId = messageIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MessagePutResponse(
            messageId)
    }

    override fun toJson(writer: JsonWriter, value_: MessagePutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        messageIdAdapter.toJson(writer, value_.message_id)
        writer.endObject()
    }
}
