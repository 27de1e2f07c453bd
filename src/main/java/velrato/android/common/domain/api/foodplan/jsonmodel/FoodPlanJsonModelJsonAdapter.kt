/*
 * Reads and writes the JSON object form of FoodPlanJsonModel with Moshi. fromJson walks the object
 * once, matches each key against a fixed table of names, decodes each value through one of five
 * shared adapters into a local variable, and records in a bitmask which of protein, fats and carbs
 * appeared. After the object closes, it calls the constructor directly when all three were seen,
 * or else calls the Kotlin default-arguments constructor through reflection, looked up once and
 * cached, passing the mask so the absent ones take their declared defaults. toJson writes all
 * eighteen keys in a fixed order.
 */
package velrato.android.common.domain.api.foodplan.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts JSON into [FoodPlanJsonModel] and back.
 */
class FoodPlanJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FoodPlanJsonModel>() {

    /**
     * The position of each name here is the number selectName returns and the branch fromJson
     * takes, so adding, removing or reordering a key means renumbering the matching branches in
     * the same way.
     */
    private val options = JsonReader.Options.of(
            "id",
            "diet_id",
            "user_id",
            "pref_weight",
            "calories",
            "protein",
            "fats",
            "carbs",
            "daily_need",
            "start_date",
            "end_date",
            "workdays",
            "workhours",
            "sleeptime",
            "active_type",
            "work_type",
            "timestamp_created",
            "timestamp_edit")

    /**
     * One adapter per value type is shared by every property of that type, so the name passed as
     * the last argument does not limit which properties the adapter later reads or writes.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "diet_id")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "user_id")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "pref_weight")
    /**
     * Boxed Int lookup, so this adapter accepts JSON null and returns it, unlike intAdapter;
     * protein, fats and carbs all go through it.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "protein")

    /**
     * Holds the default-arguments constructor after its first lookup. Concurrent first calls may
     * each look it up and store it, but each lookup finds the same declared constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FoodPlanJsonModel>? = null

    /**
     * A required key that is present with a null value throws unexpectedNull as soon as it is
     * read, while one that never appears throws missingProperty only after the whole object has
     * been consumed.
     */
    override fun fromJson(reader: JsonReader): FoodPlanJsonModel {
        // Every local starts as null so that "never seen" can be told apart from a real value once
        // the loop ends.
        var id: Long? = null
        var diet_id: String? = null
        var user_id: Int? = null
        var pref_weight: Float? = null
        var calories: Int? = null
        var protein: Int? = null
        var fats: Int? = null
        var carbs: Int? = null
        var daily_need: Int? = null
        var start_date: Int? = null
        var end_date: Int? = null
        var workdays: Int? = null
        var workhours: Int? = null
        var sleeptime: Int? = null
        var active_type: Int? = null
        var work_type: Int? = null
        var timestamp_created: Int? = null
        var timestamp_edit: Int? = null
        // Bits are cleared for the optional fields that were present in the JSON.
        var mask0 = -1
        // A repeated key simply overwrites the earlier value, and for an optional key its bit is
        // cleared again with no effect.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis operator turns a JSON null into an error, because the non-null
                // adapters return null for it rather than throwing.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> diet_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diet_id", "diet_id", reader)
                2 -> user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                3 -> pref_weight = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pref_weight", "pref_weight", reader)
                4 -> calories = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calories", "calories", reader)
                // Optional properties accept null as a real value and only note their presence in
                // mask0; bit 5 belongs to protein because protein is the sixth constructor
                // parameter, at index 5.
                5 -> {
                    protein = nullableIntAdapter.fromJson(reader)
                    // Example: if only protein appears, mask0 becomes -1 and not 0x20 = -33, so
                    // bits 6 and 7 stay set and fats and carbs later fall back to their defaults.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    fats = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    carbs = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> daily_need = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daily_need", "daily_need", reader)
                9 -> start_date = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start_date", "start_date", reader)
                10 -> end_date = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end_date", "end_date", reader)
                11 -> workdays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workdays", "workdays", reader)
                12 -> workhours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workhours", "workhours", reader)
                13 -> sleeptime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sleeptime", "sleeptime", reader)
                14 -> active_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active_type", "active_type", reader)
                15 -> work_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("work_type", "work_type", reader)
                16 -> timestamp_created = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_created", "timestamp_created", reader)
                17 -> timestamp_edit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_edit", "timestamp_edit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After a failed selectName the unknown name is still pending, so both the
                    // name and its value must be skipped to keep the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // Both construction paths below depend on the whole object having been read, so missing
        // required keys are only detected from this point on.
        reader.endObject()
        // -225 is -1 with bits 0x20, 0x40 and 0x80 cleared (-1 minus 224), which means protein,
        // fats and carbs were all seen; any other value means at least one was absent.
        if (mask0 == -225) {
            // All optional fields were present.
            return FoodPlanJsonModel(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    diet_id = diet_id ?: throw Util.missingProperty("diet_id", "diet_id", reader),
                    user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                    pref_weight = pref_weight ?: throw Util.missingProperty("pref_weight", "pref_weight", reader),
                    calories = calories ?: throw Util.missingProperty("calories", "calories", reader),
                    protein = protein,
                    fats = fats,
                    carbs = carbs,
                    daily_need = daily_need ?: throw Util.missingProperty("daily_need", "daily_need", reader),
                    start_date = start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
                    end_date = end_date ?: throw Util.missingProperty("end_date", "end_date", reader),
                    workdays = workdays ?: throw Util.missingProperty("workdays", "workdays", reader),
                    workhours = workhours ?: throw Util.missingProperty("workhours", "workhours", reader),
                    sleeptime = sleeptime ?: throw Util.missingProperty("sleeptime", "sleeptime", reader),
                    active_type = active_type ?: throw Util.missingProperty("active_type", "active_type", reader),
                    work_type = work_type ?: throw Util.missingProperty("work_type", "work_type", reader),
                    timestamp_created = timestamp_created ?: throw Util.missingProperty("timestamp_created", "timestamp_created", reader),
                    timestamp_edit = timestamp_edit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader)
            )
        } else {
            // Some optional fields were missing, use the default-arguments constructor.
            val localConstructor: Constructor<FoodPlanJsonModel> = this.constructorRef
                    ?: FoodPlanJsonModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order and the parameter types in the lookup above must match the
            // constructor exactly: primitive classes for the non-null properties and boxed Integer
            // for the three nullable ones, then the int mask and a null marker. The constructor
            // uses its declared default for each parameter whose bit is still set in mask0.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    diet_id ?: throw Util.missingProperty("diet_id", "diet_id", reader),
                    user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                    pref_weight ?: throw Util.missingProperty("pref_weight", "pref_weight", reader),
                    calories ?: throw Util.missingProperty("calories", "calories", reader),
                    protein,
                    fats,
                    carbs,
                    daily_need ?: throw Util.missingProperty("daily_need", "daily_need", reader),
                    start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
                    end_date ?: throw Util.missingProperty("end_date", "end_date", reader),
                    workdays ?: throw Util.missingProperty("workdays", "workdays", reader),
                    workhours ?: throw Util.missingProperty("workhours", "workhours", reader),
                    sleeptime ?: throw Util.missingProperty("sleeptime", "sleeptime", reader),
                    active_type ?: throw Util.missingProperty("active_type", "active_type", reader),
                    work_type ?: throw Util.missingProperty("work_type", "work_type", reader),
                    timestamp_created ?: throw Util.missingProperty("timestamp_created", "timestamp_created", reader),
                    timestamp_edit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null model instead of writing JSON null; a nullable value has to go through a
     * nullSafe wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, value: FoodPlanJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every property is written
        // each time, including optional ones that hold null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("diet_id")
        stringAdapter.toJson(writer, value.diet_id)
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("pref_weight")
        floatAdapter.toJson(writer, value.pref_weight)
        writer.name("calories")
        intAdapter.toJson(writer, value.calories)
        writer.name("protein")
        // A null protein is written as a JSON null value; whether its key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.protein)
        writer.name("fats")
        nullableIntAdapter.toJson(writer, value.fats)
        writer.name("carbs")
        nullableIntAdapter.toJson(writer, value.carbs)
        writer.name("daily_need")
        intAdapter.toJson(writer, value.daily_need)
        writer.name("start_date")
        intAdapter.toJson(writer, value.start_date)
        writer.name("end_date")
        intAdapter.toJson(writer, value.end_date)
        writer.name("workdays")
        intAdapter.toJson(writer, value.workdays)
        writer.name("workhours")
        intAdapter.toJson(writer, value.workhours)
        writer.name("sleeptime")
        intAdapter.toJson(writer, value.sleeptime)
        writer.name("active_type")
        intAdapter.toJson(writer, value.active_type)
        writer.name("work_type")
        intAdapter.toJson(writer, value.work_type)
        writer.name("timestamp_created")
        intAdapter.toJson(writer, value.timestamp_created)
        writer.name("timestamp_edit")
        intAdapter.toJson(writer, value.timestamp_edit)
        writer.endObject()
    }

    /**
     * Gives a fixed label naming the model type for logs and error messages, with no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FoodPlanJsonModel" + ")"
    }


}
