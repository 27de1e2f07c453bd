/*
 * Converts between JSON objects and AchievementDefinitionGetResponse by matching its five keys by
 * hand. Reading walks the object once and stores each recognised value in a nullable local. It
 * builds the response only after the object closes, so the key order in the input does not matter.
 * Writing emits the same five keys in a fixed order. Nested definitions go to whatever adapter the
 * supplied Moshi instance returns for the list type.
 */
package velrato.android.common.domain.api.achievementdefinition.reponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel

class AchievementDefinitionGetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchievementDefinitionGetResponse>() {
    /**
     * The order of these keys fixes the indices that selectName returns and that the when branches
     * in fromJson match, so inserting or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statuscode",
        "statusmessage",
        "result_count",
        "timestamp",
        "result",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "statuscode",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusmessage",
    )

    /**
     * Shared by result_count and timestamp, since both are Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "result_count",
    )

    /**
     * MutableList maps to java.util.List on the JVM, so this asks Moshi for a list adapter whose
     * element type is the definition model.
     */
    private val listAdapter: JsonAdapter<List<AchievementDefinitionJsonModel>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            AchievementDefinitionJsonModel::class.java,
        ),
        emptySet(),
        "result",
    )

    override fun fromJson(reader: JsonReader): AchievementDefinitionGetResponse? {
        reader.beginObject()

        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<AchievementDefinitionJsonModel>? = null

        // A key seen twice keeps its last value, because each branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key fails at once rather than being treated as
                // an absent key.
                0 -> statuscode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuscode", "statuscode", reader)
                1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusmessage", "statusmessage", reader)
                2 -> result_count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_count", "result_count", reader)
                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> result = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its local null and raises a missing-property error
        // here, so all five keys are required.
        var result1: AchievementDefinitionGetResponse = AchievementDefinitionGetResponse(
            if (statuscode == null) throw Util.missingProperty("statuscode", "statuscode", reader) else statuscode,
            if (statusmessage == null) throw Util.missingProperty("statusmessage", "statusmessage", reader) else statusmessage,
            if (result_count == null) throw Util.missingProperty("result_count", "result_count", reader) else result_count,
            if (timestamp == null) throw Util.missingProperty("timestamp", "timestamp", reader) else timestamp,
            if (result == null) throw Util.missingProperty("result", "result", reader) else result,
        )
        return result1
    }

    override fun toJson(writer: JsonWriter, value: AchievementDefinitionGetResponse?) {
        // Passing null throws; callers that need nullable output must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).timestamp)
        writer.name("result")
        listAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).result)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type, for use in debugging output.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("AchievementDefinitionGetResponse")
            append(')')
        }
}
