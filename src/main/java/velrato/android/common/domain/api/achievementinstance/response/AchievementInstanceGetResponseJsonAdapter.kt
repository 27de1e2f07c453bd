/*
 * Converts AchievementInstanceGetResponse to and from JSON with Moshi's streaming reader and
 * writer. The constructor gets one delegate adapter per value type from the given Moshi instance,
 * and fromJson and toJson send each of the five keys through these delegates. Reading accepts the
 * keys in any order and stores them in nullable locals. The response is built only after the whole
 * object has been read, so a missing key fails at the end, while an explicit null fails at once.
 * Writing always emits all five keys in a fixed order.
 */
package velrato.android.common.domain.api.achievementinstance.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import velrato.android.common.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel

@Suppress(
    "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "UnusedImport"
)
class AchievementInstanceGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AchievementInstanceGetResponse>() {
    /**
     * The order of keys here sets the indices that selectName returns in fromJson, from statuscode
     * at 0 to result at 4. Reordering this list means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode",
            "statusmessage", "result_count", "timestamp", "result")

    private val statuscodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "statuscode")

    private val statusmessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "statusmessage")

    /**
     * One Long adapter serves both result_count and timestamp, since both hold Long values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "result_count")

    private val resultAdapter: JsonAdapter<List<AchievementInstanceJsonModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AchievementInstanceJsonModel::class.java),
            emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "AchievementInstanceGetResponse)"

    override fun fromJson(reader: JsonReader): AchievementInstanceGetResponse {
        // Each local starts as null, so after the loop a null means that key never appeared. If a
        // key appears twice, the later value overwrites the earlier one.
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<AchievementInstanceJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, whatever shape that value
                    // has, so extra fields in the body do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a known key throws at once through Util.unexpectedNull, rather
                // than leaving the local unset until the end.
                0 -> statuscode = statuscodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuscode", "statuscode", reader)
                1 -> statusmessage = statusmessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusmessage", "statusmessage", reader)
                2 -> result_count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_count", "result_count", reader)
                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // Any local that is still null here came from a key absent from the object, and
        // Util.missingProperty throws and names it. For example, a body without "result" fails
        // even when the other four keys parsed.
        return AchievementInstanceGetResponse(
            statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
            statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
            result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AchievementInstanceGetResponse?) {
        // Because a null value is refused here, every write below can use value_ directly.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and all five are always present in the
        // output.
        writer.beginObject()
        writer.name("statuscode")
        statuscodeAdapter.toJson(writer, value_.statuscode)
        writer.name("statusmessage")
        statusmessageAdapter.toJson(writer, value_.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value_.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
