/*
 * Converts ChallengeJoinRequestBody to and from a JSON object with one required "join" key.
 * fromJson matches each name against a fixed options table and passes the value to an integer
 * adapter that is resolved from Moshi once, at construction. toJson writes the same key back
 * through that adapter.
 */
package velrato.android.common.domain.api.challenge.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChallengeJoinRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeJoinRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("join")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "join")

    override fun fromJson(reader: JsonReader): ChallengeJoinRequestBody {
        var join: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Index 0 is "join". A null result aborts with unexpectedNull, and a repeated
                    // key overwrites the earlier value.
                    join = intAdapter.fromJson(reader) ?: throw unexpectedNull("join", "join", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so
                    // {"join":1,"x":true} still parses to join = 1.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be known once the whole object has been read, so {} fails here with
        // missingProperty.
        return ChallengeJoinRequestBody(
            join = join ?: throw missingProperty("join", "join", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeJoinRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("join")
        intAdapter.toJson(writer, value.join)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeJoinRequestBody)"
}
