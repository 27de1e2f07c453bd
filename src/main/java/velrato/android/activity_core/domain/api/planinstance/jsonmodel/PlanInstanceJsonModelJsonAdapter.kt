/*
 * Converts PlanInstanceJsonModel to and from a six-field JSON object. fromJson accepts names in
 * any order through the options table and hands values to Moshi's Long and Boolean adapters. A bit
 * mask records whether deleted was supplied. The model is then built through the primary
 * constructor, or through Kotlin's defaults constructor cached in constructorRef. toJson writes
 * every field in a fixed order.
 */
package velrato.android.activity_core.domain.api.planinstance.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class PlanInstanceJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlanInstanceJsonModel>() {
    /**
     * The order of these names fixes the selectName cases below: 0 is plan_instance_id, through 5
     * for deleted.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_instance_id", "user_id", "plan_id", "start_date", "end_date", "deleted")

    /**
     * One Long adapter serves all five numeric fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "plan_instance_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "deleted")

    /**
     * Holds the defaults constructor after the first reflective lookup. Concurrent first calls may
     * each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PlanInstanceJsonModel>? = null

    override fun fromJson(reader: JsonReader): PlanInstanceJsonModel {
        reader.beginObject()
        // All bits set means every defaultable parameter still takes its default. Only bit 5, for
        // deleted, is ever cleared.
        var mask: Int = -1
        var plan_instance_id: Long? = null
        var user_id: Long? = null
        var plan_id: Long? = null
        var start_date: Long? = null
        var end_date: Long? = null
        // false here is only a placeholder. While bit 5 stays set, the defaults constructor
        // ignores it and applies the class default.
        var deleted: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once. An absent key leaves the local null and
                // fails later as a missing property.
                0 -> plan_instance_id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan_instance_id", "plan_instance_id", reader)
                1 -> user_id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                2 -> plan_id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan_id", "plan_id", reader)
                3 -> start_date = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start_date", "start_date", reader)
                4 -> end_date = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end_date", "end_date", reader)
                5 -> {
                    deleted = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                    // Clear bit 5: "deleted" was present, so its default is not used
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 5 cleared is 0xFFFFFFDF, which is -33, so deleted was read and the primary
        // constructor can be used.
        if (mask == -33) {
            return PlanInstanceJsonModel(
                plan_instance_id ?: throw Util.missingProperty("plan_instance_id", "plan_instance_id", reader),
                user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                plan_id ?: throw Util.missingProperty("plan_id", "plan_id", reader),
                start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
                end_date ?: throw Util.missingProperty("end_date", "end_date", reader),
                deleted as Boolean
            )
        }
        // Reached when deleted was absent. This constructor takes every parameter plus the Int
        // mask and a marker, and lets Kotlin fill in deleted = false.
        val constructorRef: Constructor<PlanInstanceJsonModel> = this.constructorRef ?: PlanInstanceJsonModel::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // Required fields still throw missingProperty here, after the whole object has been
        // consumed.
        return constructorRef.newInstance(
            plan_instance_id ?: throw Util.missingProperty("plan_instance_id", "plan_instance_id", reader),
            user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            plan_id ?: throw Util.missingProperty("plan_id", "plan_id", reader),
            start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
            end_date ?: throw Util.missingProperty("end_date", "end_date", reader),
            deleted,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlanInstanceJsonModel?) {
        // A null value throws; wrapping the adapter with nullSafe handles nulls before this point.
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("plan_instance_id")
        this.longAdapter.toJson(writer, value_.plan_instance_id)
        writer.name("user_id")
        this.longAdapter.toJson(writer, value_.user_id)
        writer.name("plan_id")
        this.longAdapter.toJson(writer, value_.plan_id)
        writer.name("start_date")
        this.longAdapter.toJson(writer, value_.start_date)
        writer.name("end_date")
        this.longAdapter.toJson(writer, value_.end_date)
        writer.name("deleted")
        // deleted is always written, even when it is false.
        this.booleanAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PlanInstanceJsonModel" + ')'
    }
}
