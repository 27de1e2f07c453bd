/*
 * Converts MessagePutRequestBody to and from JSON with Moshi. Reading matches each key against a
 * fixed option list, sends the value to a non-null or nullable String adapter, and builds the body
 * once the object is closed. Writing always emits both keys in a fixed order.
 */
package velrato.android.common.domain.api.message.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
internal class MessagePutRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessagePutRequestBody>() {

    /**
     * The order of these names sets the indexes that selectName returns: 0 is message and 1 is
     * image.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "image",
        )

    override fun fromJson(reader: JsonReader): MessagePutRequestBody {
        var message: String? = null
        var image: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for message fails here instead of being stored.
                0 -> message =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader,
                        )

                // Image accepts null, and a missing image key leaves it null.
                1 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for any unknown key, so the key and its value are
                    // skipped and parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the message key never appeared, construction fails with a missing-property error.
        return MessagePutRequestBody(
            message = message
                ?: throw Util.missingProperty(
                    "message",
                    "message",
                    reader,
                ),
            image = image,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessagePutRequestBody?) {
        // A null body is rejected, so callers must wrap the adapter with nullSafe() to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        // The image name is written even when the value is null. Whether it appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MessagePutRequestBody").append(')')
    }
}
