/*
 * Moshi adapter that reads and writes a club location object with string lat and lng keys.
 * fromJson fills a default-constructed model key by key, skips any other key along with its value,
 * and throws when lat or lng is present but null. toJson writes both keys in a fixed order and
 * throws on a null model.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads a club's location; latitude and longitude stay strings.
 */
class ClubLocationJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubLocationJsonModel>() {
    /**
     * selectName returns the index in this list, so 0 is lat and 1 is lng; -1 means a key that is
     * not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * One String adapter serves both fields; "lat" is only the field name Moshi uses in its error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lat")

    override fun toString(): String = "GeneratedJsonAdapter(ClubLocationJsonModel)"

    override fun fromJson(reader: JsonReader): ClubLocationJsonModel {
        // Keys that are absent keep the defaults of the no-argument constructor.
        val value = ClubLocationJsonModel()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> value.lng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: ClubLocationJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        stringAdapter.toJson(writer, value.lat)
        writer.name("lng")
        stringAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}
