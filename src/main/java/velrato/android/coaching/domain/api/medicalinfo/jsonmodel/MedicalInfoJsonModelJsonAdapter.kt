/*
 * Maps MedicalInfoJsonModel to and from a flat JSON object with eight snake_case keys. fromJson
 * collects each recognised key into a nullable local and checks for presence only once the object
 * is closed. Keys may therefore appear in any order, and a repeated key keeps its last value.
 * Required strings, longs and the boolean reject JSON null at once and throw when absent. The two
 * timestamps accept null and default to null. Four adapters, fetched once from Moshi, are shared
 * among the eight properties by type.
 */
package velrato.android.coaching.domain.api.medicalinfo.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MedicalInfoJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MedicalInfoJsonModel>() {

    /**
     * Positions here are the indices selectName returns, so the when branches below depend on this
     * order: guid is 0 and deleted is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "guid",
        "type",
        "value",
        "club_id",
        "timestamp_created",
        "timestamp_end_date",
        "member_id",
        "deleted"
    )

    /**
     * Used for all three string properties, guid, type and value, not just guid.
     */
    private val guidAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "guid")

    /**
     * Bound to the primitive long, so it throws on JSON null; club_id and member_id share it.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "club_id")

    /**
     * The boxed Long type yields a null-tolerant adapter, so a JSON null simply leaves a timestamp
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp_created")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deleted")

    override fun toString(): String = "GeneratedJsonAdapter(MedicalInfoJsonModel)"

    override fun fromJson(reader: JsonReader): MedicalInfoJsonModel? {
        var guid: String? = null
        var type: String? = null
        var value_: String? = null
        var clubId: Long? = null
        var timestampCreated: Long? = null
        var timestampEndDate: Long? = null
        var memberId: Long? = null
        var deleted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> guid = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
                1 -> type = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> value_ = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> clubId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club_id", "club_id", reader)
                // A null timestamp and an absent one end up the same, so a read cannot tell them
                // apart.
                4 -> timestampCreated = nullableLongAdapter.fromJson(reader)
                5 -> timestampEndDate = nullableLongAdapter.fromJson(reader)
                6 -> memberId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "member_id",
                    "member_id",
                    reader
                )
                7 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                -1 -> {
                    // Skip unknown names and their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example,
        // {"guid":"a","type":"t","value":"v","club_id":1,"member_id":2,"deleted":false} builds a
        // model with both timestamps null.
        return MedicalInfoJsonModel(
            guid ?: throw Util.missingProperty("guid", "guid", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            value_ ?: throw Util.missingProperty("value__", "value", reader),
            clubId ?: throw Util.missingProperty("club_id", "club_id", reader),
            timestampCreated,
            timestampEndDate,
            memberId ?: throw Util.missingProperty("member_id", "member_id", reader),
            deleted ?: throw Util.missingProperty("deleted", "deleted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MedicalInfoJsonModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options, and the nullable timestamps go through
        // nullableLongAdapter, which accepts null.
        writer.beginObject()
        writer.name("guid")
        guidAdapter.toJson(writer, value_.guid)
        writer.name("type")
        guidAdapter.toJson(writer, value_.type)
        writer.name("value")
        guidAdapter.toJson(writer, value_.value)
        writer.name("club_id")
        longAdapter.toJson(writer, value_.club_id)
        writer.name("timestamp_created")
        nullableLongAdapter.toJson(writer, value_.timestamp_created)
        writer.name("timestamp_end_date")
        nullableLongAdapter.toJson(writer, value_.timestamp_end_date)
        writer.name("member_id")
        longAdapter.toJson(writer, value_.member_id)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }
}
