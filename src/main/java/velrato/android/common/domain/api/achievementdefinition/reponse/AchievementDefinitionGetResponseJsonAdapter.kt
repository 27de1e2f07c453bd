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
     * These indices must match the branches in fromJson. Reordering the names changes which field
     * each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statuscode",
        "statusmessage",
        "result_count",
        "timestamp",
        "result",
    )

    /**
     * One int adapter is used for statuscode. The long adapter is shared by result_count and
     * timestamp.
     */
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

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "result_count",
    )

    /**
     * The element type comes from the parameterized type. Each list entry is parsed by the adapter
     * Moshi has for AchievementDefinitionJsonModel.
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
        reader.b()

        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: List<AchievementDefinitionJsonModel>? = null

        while (reader.e()) {
            // A key not in options gives -1. That name and its value are skipped, so extra server
            // fields are ignored.
            when (reader.r(options)) {
                -1 -> {
                    reader.t()
                    reader.u()
                }
                // An explicit JSON null is rejected here, per key. A key that is absent is only
                // caught after the loop.
                0 -> statuscode = intAdapter.fromJson(reader) ?: throw Util.n("statuscode", "statuscode", reader)
                1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw Util.n("statusmessage", "statusmessage", reader)
                2 -> result_count = longAdapter.fromJson(reader) ?: throw Util.n("result_count", "result_count", reader)
                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.n("timestamp", "timestamp", reader)
                4 -> result = listAdapter.fromJson(reader) ?: throw Util.n("result", "result", reader)
            }
        }
        // The object must be closed before the required-field checks. That way a truncated object
        // fails as a reader error first.
        reader.d()
        // If a key repeats, its last value wins, since each branch overwrites the variable.
        var result1: AchievementDefinitionGetResponse = AchievementDefinitionGetResponse(
            if (statuscode == null) throw Util.g("statuscode", "statuscode", reader) else statuscode,
            if (statusmessage == null) throw Util.g("statusmessage", "statusmessage", reader) else statusmessage,
            if (result_count == null) throw Util.g("result_count", "result_count", reader) else result_count,
            if (timestamp == null) throw Util.g("timestamp", "timestamp", reader) else timestamp,
            if (result == null) throw Util.g("result", "result", reader) else result,
        )
        return result1
    }

    override fun toJson(writer: JsonWriter, value: AchievementDefinitionGetResponse?) {
        // This adapter never writes null itself. Callers must wrap it with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.b()
        writer.f("statuscode")
        intAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).statuscode)
        writer.f("statusmessage")
        stringAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).statusmessage)
        writer.f("result_count")
        longAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).result_count)
        writer.f("timestamp")
        longAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).timestamp)
        writer.f("result")
        listAdapter.toJson(writer, (value as AchievementDefinitionGetResponse).result)
        writer.e()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("AchievementDefinitionGetResponse")
            append(')')
        }
}
