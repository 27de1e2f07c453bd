/*
 * Converts one club service object between JSON and ClubServiceJsonModel, using a single String
 * adapter for all three keys. fromJson fills a default-constructed model as keys arrive, in any
 * order. toJson writes service_id, text and icon in that fixed order.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads a club service; absent keys keep their empty strings.
 */
class ClubServiceJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubServiceJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("service_id", "text", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "service_id")

    override fun toString(): String = "GeneratedJsonAdapter(ClubServiceJsonModel)"

    override fun fromJson(reader: JsonReader): ClubServiceJsonModel {
        // Keys that are absent keep the defaults of the no-argument constructor.
        val value = ClubServiceJsonModel()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so the branch numbers 0, 1 and 2
            // must keep the same order as the names listed there. A key that appears twice simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws a JsonDataException naming the key,
                // so none of these fields is ever stored as null.
                0 -> value.service_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service_id", "service_id", reader)
                1 -> value.text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> value.icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                -1 -> {
                    // selectName does not consume a name it fails to match. skipName therefore
                    // consumes it before skipValue discards the value, which keeps the reader on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: ClubServiceJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service_id")
        stringAdapter.toJson(writer, value.service_id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
