/*
 * Converts between JSON objects and ActivityJsonModel with Moshi, reading keys in any order and
 * writing all thirty in a fixed order. fromJson matches each key against a prebuilt options table
 * and decodes its value with one of eight shared type adapters. For each optional key it sees, it
 * also clears a bit in an Int mask. When every optional key was present it calls the constructor
 * directly. Otherwise it calls the default-filling constructor through a cached reflective
 * Constructor, passing the mask. toJson needs no mask and writes every property through the same
 * adapters.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [ActivityJsonModel].
 */
class ActivityJsonModelJsonAdapter constructor(
        moshi: Moshi
) : JsonAdapter<ActivityJsonModel>() {

    /**
     * Key order here sets the indices that selectName returns in fromJson, so index 10 ("steps")
     * through 29 ("event_id") line up with mask bits 10 through 29; inserting or reordering a key
     * shifts every branch and bit after it.
     */
    private val options = JsonReader.Options.of("act_inst_id", "order", "done", "deleted",
            "timestamp_edit", "rest_after_exercise", "external_activity_id", "external_origin",
            "act_id", "user_id", "steps", "kcal", "plan_id", "plan_inst_id", "plan_day_index",
            "timestamp", "reps", "time_reps", "rest_sets", "time_based", "weights", "rest_period",
            "strength_duration", "distance", "speed", "duration", "note", "personal_note",
            "superset_with_next_act", "event_id")

    /**
     * Adapters are chosen by Java type, not by property, so this one decodes every non-null Long
     * field (act_inst_id, timestamp_edit, act_id, user_id) despite its name.
     */
    private val actInstIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "act_inst_id")

    /**
     * Shared by the non-null Int fields order, done and deleted.
     */
    private val orderAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "order")

    /**
     * The boxed Int type lets the adapter accept JSON null; it is reused for every nullable Int
     * field, such as steps, kcal and rest_period.
     */
    private val restAfterExerciseAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "rest_after_exercise")

    /**
     * Used for all nullable String fields, including note and event_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "external_activity_id")

    /**
     * Nullable Long adapter, also used for plan_inst_id, timestamp, strength_duration and
     * duration.
     */
    private val planIdAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "plan_id")

    /**
     * Also used for time_reps and rest_sets, which share the List<Int> type.
     */
    private val repsAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "reps")

    /**
     * Also decodes superset_with_next_act.
     */
    private val timeBasedAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "time_based")

    private val weightsAdapter: JsonAdapter<List<Float>?> = moshi.adapter<List<Float>?>(
            Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "weights")

    /**
     * Also decodes speed.
     */
    private val distanceAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "distance")

    @Volatile
    private var constructorRef: Constructor<ActivityJsonModel>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ActivityJsonModel {
        reader.beginObject()
        // Starts with every bit set. A set bit means "use the default" for that parameter, so only
        // keys actually read clear their bit.
        var mask0: Int = -1
        // Every value is held as a nullable local so a missing required key can be told apart from
        // a present one when the constructor is called.
        var actInstId: Long? = null
        var order: Int? = null
        var done: Int? = null
        var deleted: Int? = null
        var timestampEdit: Long? = null
        var restAfterExercise: Int? = null
        var externalActivityId: String? = null
        var externalOrigin: String? = null
        var actId: Long? = null
        var userId: Long? = null
        var steps: Int? = null
        var kcal: Int? = null
        var planId: Long? = null
        var planInstId: Long? = null
        var planDayIndex: Int? = null
        var timestamp: Long? = null
        var reps: List<Int>? = null
        var timeReps: List<Int>? = null
        var restSets: List<Int>? = null
        var timeBased: Boolean? = null
        var weights: List<Float>? = null
        var restPeriod: Int? = null
        var strengthDuration: Long? = null
        var distance: Float? = null
        var speed: Float? = null
        var duration: Long? = null
        var note: String? = null
        var personalNote: String? = null
        var supersetWithNextAct: Boolean? = null
        var eventId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields reject an explicit JSON null here with unexpectedNull; a key
                // that never appears is caught later by missingProperty instead.
                0 ->
                    actInstId = actInstIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("act_inst_id", "act_inst_id", reader)
                1 ->
                    order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                            "order", reader)
                2 ->
                    done = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("done",
                            "done", reader)
                3 ->
                    deleted = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted",
                            "deleted", reader)
                4 ->
                    timestampEdit = actInstIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timestamp_edit", "timestamp_edit", reader)
                // Cases 5 to 7 clear no mask bit, so when their keys are absent these locals stay
                // null and null is what the constructor receives.
                5 ->
                    restAfterExercise = restAfterExerciseAdapter.fromJson(reader)
                6 ->
                    externalActivityId = nullableStringAdapter.fromJson(reader)
                7 ->
                    externalOrigin = nullableStringAdapter.fromJson(reader)
                8 ->
                    actId = actInstIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("act_id",
                            "act_id", reader)
                9 ->
                    userId = actInstIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                            "user_id", reader)
                // From here on, each case clears the bit matching its index, e.g. "steps" at index
                // 10 clears 0x400 = 1 shl 10. An explicit null still clears the bit, so null, not
                // the default, is passed.
                10 -> {
                    steps = restAfterExerciseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    kcal = restAfterExerciseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    planId = planIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    planInstId = planIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    planDayIndex = restAfterExerciseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    timestamp = planIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    reps = repsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    timeReps = repsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    restSets = repsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    timeBased = timeBasedAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    weights = weightsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    restPeriod = restAfterExerciseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    strengthDuration = planIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    distance = distanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    speed = distanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    duration = planIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 ->{
                    personalNote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 ->{
                    supersetWithNextAct = timeBasedAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no default values are needed
        if (mask0 == 0x3FFFFC00.inv()) {
            return ActivityJsonModel(
                    actInstId ?: throw Util.missingProperty("act_inst_id", "act_inst_id", reader),
                    order ?: throw Util.missingProperty("order", "order", reader),
                    done ?: throw Util.missingProperty("done", "done", reader),
                    deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                    timestampEdit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit",
                            reader), restAfterExercise, externalActivityId, externalOrigin,
                    actId ?: throw Util.missingProperty("act_id", "act_id", reader),
                    userId ?: throw Util.missingProperty("user_id", "user_id", reader), steps,
                    kcal, planId, planInstId, planDayIndex, timestamp, reps, timeReps, restSets,
                    timeBased, weights, restPeriod, strengthDuration, distance, speed, duration, note,
                    personalNote, supersetWithNextAct, eventId)
        }
        // The parameter list mirrors the thirty constructor parameters, with primitives for the
        // non-null ones, followed by an Int for the mask and DEFAULT_CONSTRUCTOR_MARKER, matching
        // Kotlin's default-argument constructor. Any change to ActivityJsonModel's parameters must
        // be copied here, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<ActivityJsonModel> = this.constructorRef ?: ActivityJsonModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
                String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
                Long::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
                List::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType,
                List::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
                Float::class.javaObjectType, Float::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passing mask0 makes that constructor substitute the declared default for every parameter
        // whose bit is still set; the trailing null fills the marker parameter. Required fields
        // are checked again, so a missing one throws missingProperty before instantiation.
        return localConstructor.newInstance(actInstId ?: throw Util.missingProperty("act_inst_id",
                "act_inst_id", reader),
                order ?: throw Util.missingProperty("order", "order", reader), done
                ?: throw Util.missingProperty("done", "done", reader), deleted
                        ?: throw Util.missingProperty("deleted", "deleted", reader),
                timestampEdit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit",
                        reader), restAfterExercise, externalActivityId, externalOrigin,
                actId ?: throw Util.missingProperty("act_id", "act_id", reader),
                userId ?: throw Util.missingProperty("user_id", "user_id", reader), steps,
                kcal, planId, planInstId, planDayIndex, timestamp, reps, timeReps, restSets,
                timeBased, weights, restPeriod, strengthDuration, distance, speed, duration, note,
                personalNote, supersetWithNextAct, eventId, mask0, null)
    }

    /**
     * Writes properties in the same order as options, each through the adapter its type uses in
     * fromJson. Whether null entries appear depends on the writer's serializeNulls setting, and an
     * omitted optional key reads back as its constructor default rather than null.
     */
    override fun toJson(writer: JsonWriter, value: ActivityJsonModel?) {
        // A null model is rejected instead of being written as JSON null; wrapping the adapter
        // with nullSafe() allows that.
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("act_inst_id")
        actInstIdAdapter.toJson(writer, value.act_inst_id)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("done")
        orderAdapter.toJson(writer, value.done)
        writer.name("deleted")
        orderAdapter.toJson(writer, value.deleted)
        writer.name("timestamp_edit")
        actInstIdAdapter.toJson(writer, value.timestamp_edit)
        writer.name("rest_after_exercise")
        restAfterExerciseAdapter.toJson(writer, value.rest_after_exercise)
        writer.name("external_activity_id")
        nullableStringAdapter.toJson(writer, value.external_activity_id)
        writer.name("external_origin")
        nullableStringAdapter.toJson(writer, value.external_origin)
        writer.name("act_id")
        actInstIdAdapter.toJson(writer, value.act_id)
        writer.name("user_id")
        actInstIdAdapter.toJson(writer, value.user_id)
        writer.name("steps")
        restAfterExerciseAdapter.toJson(writer, value.steps)
        writer.name("kcal")
        restAfterExerciseAdapter.toJson(writer, value.kcal)
        writer.name("plan_id")
        planIdAdapter.toJson(writer, value.plan_id)
        writer.name("plan_inst_id")
        planIdAdapter.toJson(writer, value.plan_inst_id)
        writer.name("plan_day_index")
        restAfterExerciseAdapter.toJson(writer, value.plan_day_index)
        writer.name("timestamp")
        planIdAdapter.toJson(writer, value.timestamp)
        writer.name("reps")
        repsAdapter.toJson(writer, value.reps)
        writer.name("time_reps")
        repsAdapter.toJson(writer, value.time_reps)
        writer.name("rest_sets")
        repsAdapter.toJson(writer, value.rest_sets)
        writer.name("time_based")
        timeBasedAdapter.toJson(writer, value.time_based)
        writer.name("weights")
        weightsAdapter.toJson(writer, value.weights)
        writer.name("rest_period")
        restAfterExerciseAdapter.toJson(writer, value.rest_period)
        writer.name("strength_duration")
        planIdAdapter.toJson(writer, value.strength_duration)
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("speed")
        distanceAdapter.toJson(writer, value.speed)
        writer.name("duration")
        planIdAdapter.toJson(writer, value.duration)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("personal_note")
        nullableStringAdapter.toJson(writer, value.personal_note)
        writer.name("superset_with_next_act")
        timeBasedAdapter.toJson(writer, value.superset_with_next_act)
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value.event_id)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityJsonModel)"
    }
}
