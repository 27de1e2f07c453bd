/*
 * Moshi adapter for one opening period of a club, with an int day and string start and end.
 * fromJson fills a default-constructed model key by key in whatever order the keys come, skips
 * keys it does not know along with their values, and throws when a listed key holds null. toJson
 * writes day, end and start in that order and throws on a null model, so nullable values need the
 * adapter wrapped with nullSafe.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads one opening period of a club.
 */
class ClubOpeningPeriodJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubOpeningPeriodJsonModel>() {
    /**
     * Indexes returned by selectName follow this list: 0 is day, 1 is end and 2 is start, so the
     * when branches must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "end", "start")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "day")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "end")

    override fun toString(): String = "GeneratedJsonAdapter(ClubOpeningPeriodJsonModel)"

    override fun fromJson(reader: JsonReader): ClubOpeningPeriodJsonModel {
        // Keys that are absent keep the defaults of the no-argument constructor.
        val value = ClubOpeningPeriodJsonModel()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                1 -> value.end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                2 -> value.start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: ClubOpeningPeriodJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.endObject()
    }
}
