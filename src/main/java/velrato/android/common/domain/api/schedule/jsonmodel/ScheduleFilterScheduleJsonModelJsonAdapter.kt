/*
 * Converts ScheduleFilterScheduleJsonModel to and from JSON objects using Moshi. Reading walks the
 * object's keys once, matches each against a fixed option table and hands the value to a shared
 * number or string adapter, skipping keys it does not know. Each field waits in a nullable local
 * until the object closes, and the model is built only if every key appeared. Writing emits all
 * five keys in a fixed order.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class ScheduleFilterScheduleJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleFilterScheduleJsonModel>() {
    /**
     * The index of each name here is the number matched in fromJson, from 0 for schedule_id to 4
     * for order, so the two must be reordered together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "schedule_id",
            "name",
            "deleted",
            "club_id",
            "order",
        )
    /**
     * Shared by schedule_id and club_id, just as intAdapter below serves both deleted and order.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "schedule_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): ScheduleFilterScheduleJsonModel {
        reader.beginObject()
        var schedule_id: Long? = null
        var name: String? = null
        var deleted: Int? = null
        var club_id: Long? = null
        var order: Int? = null
        while (reader.hasNext()) {
            // selectName gives the option index for a known key or -1 otherwise; if a key repeats,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once with the key name, so null and absent keys
                // raise different errors.
                0 -> schedule_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schedule_id", "schedule_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                3 -> club_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club_id", "club_id", reader)
                4 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed, in argument order; for
        // example, input holding only schedule_id and name fails on deleted.
        return ScheduleFilterScheduleJsonModel(
            schedule_id ?: throw Util.missingProperty("schedule_id", "schedule_id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
            club_id ?: throw Util.missingProperty("club_id", "club_id", reader),
            order ?: throw Util.missingProperty("order", "order", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ScheduleFilterScheduleJsonModel?,
    ) {
        // Callers must not pass null; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        Objects.requireNonNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("schedule_id")
        longAdapter.toJson(writer, value!!.schedule_id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("club_id")
        longAdapter.toJson(writer, value.club_id)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ScheduleFilterScheduleJsonModel"})"
}
