/*
 * Converts JSON objects to and from PlanDefinitionJsonModel using Moshi. Each value type gets one
 * adapter, fetched from Moshi once and shared by every field of that type. fromJson matches each
 * key to its position in options, collects values into locals, and records in a bitmask which of
 * the ten optional fields appeared. If all ten appeared, the constructor is called directly.
 * Otherwise a reflective constructor that applies default arguments is looked up once, cached in
 * constructorRef, and given the mask so that absent fields take their declared defaults. toJson
 * writes all 22 keys in a fixed order.
 */
package velrato.android.activity_core.domain.api.plandefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import java.lang.reflect.Constructor

class PlanDefinitionJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlanDefinitionJsonModel>() {

    /**
     * selectName returns a name's index in this list, so the index picks the when branch in
     * fromJson. For optional fields, the same index is also the bit position in mask0. Inserting
     * or reordering names therefore shifts both the branch numbers and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "thumb", "goal", "difficulty", 
        "description", "repeat_nr", "pro", "days_per_week", "privacy_setting", "equipment", 
        "equipment_keys", "day_names", "order", "duration", "act_days", "club_id", 
        "is_custom", "is_public", "is_circuit_training", "timestamp_edit", "deleted")
    /**
     * Built for primitive long. If the JSON value is null and this adapter returns null, fromJson
     * turns that into unexpectedNull instead of storing it.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by name, thumb, description and equipment. A null result is stored unchecked, because
     * all four are nullable.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
        emptySet(), "name")
    /**
     * Shared by the eleven required Int fields, not only goal. Whenever it returns null, the
     * caller throws unexpectedNull for the key actually being read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "goal")
    /**
     * Used for both equipment_keys and day_names. A null result is kept as null.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), 
        emptySet(), "equipment_keys")
    /**
     * Uses the boxed Integer type so that order and duration can hold null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, 
        emptySet(), "order")
    /**
     * Reads act_days as a list of lists. Each inner element goes through Moshi's adapter for
     * ActivityJsonModel.
     */
    private val actDaysAdapter: JsonAdapter<List<List<ActivityJsonModel>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, ActivityJsonModel::class.java)), 
        emptySet(), "act_days")
    private val clubIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, 
        emptySet(), "club_id")

    /**
     * Cache for the default-arguments constructor, filled by the first fromJson call that lacks an
     * optional key. It is volatile so a value written by one thread is visible to others.
     * Concurrent first calls may each do the lookup and overwrite one another.
     */
    @Volatile
    private var constructorRef: Constructor<PlanDefinitionJsonModel>? = null

    /**
     * Reads exactly one JSON object. An explicit null for a required key throws unexpectedNull at
     * once. A missing required key throws missingProperty only after the whole object has been
     * consumed. An absent optional key gets its declared default. A present optional key with a
     * null value stays null rather than taking the default. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): PlanDefinitionJsonModel {
        var id: Long? = null
        var name: String? = null
        var thumb: String? = null
        var goal: Int? = null
        var difficulty: Int? = null
        var description: String? = null
        var repeatNr: Int? = null
        var pro: Int? = null
        var daysPerWeek: Int? = null
        var privacySetting: Int? = null
        var equipment: String? = null
        var equipmentKeys: List<String>? = null
        var dayNames: List<String>? = null
        var order: Int? = null
        var duration: Int? = null
        var actDays: List<List<ActivityJsonModel>>? = null
        var clubId: Long? = null
        var isCustom: Int? = null
        var isPublic: Int? = null
        var isCircuitTraining: Int? = null
        var timestampEdit: Int? = null
        var deleted: Int? = null

        // Every bit starts set. Reading an optional key clears bit (1 shl its option index).
        // Required keys never touch the mask.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not listed in options is discarded together with its whole value, even
                    // if that value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Throws only for an explicit JSON null. An absent id is caught later, at
                    // construction.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", 
                        "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // 2.inv() clears bit 1, the index of "name". Because the bit is cleared even
                    // for a null value, null then overrides the default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    thumb = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    goal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goal", 
                        "goal", reader)
                }
                4 -> {
                    difficulty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("difficulty", 
                        "difficulty", reader)
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    repeatNr = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeat_nr", 
                        "repeat_nr", reader)
                }
                7 -> {
                    pro = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pro", 
                        "pro", reader)
                }
                8 -> {
                    daysPerWeek = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days_per_week", 
                        "days_per_week", reader)
                }
                9 -> {
                    privacySetting = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacy_setting", 
                        "privacy_setting", reader)
                }
                10 -> {
                    equipment = stringAdapter.fromJson(reader)
                    // The index of equipment is 10, so it clears 1 shl 10 = 1024.
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    equipmentKeys = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    dayNames = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    order = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    duration = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    actDays = actDaysAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    clubId = clubIdAdapter.fromJson(reader)
                    // The index of club_id is 16, giving 65536, the highest bit the mask uses.
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    isCustom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_custom", 
                        "is_custom", reader)
                }
                18 -> {
                    isPublic = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_public", 
                        "is_public", reader)
                }
                19 -> {
                    isCircuitTraining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_circuit_training", 
                        "is_circuit_training", reader)
                }
                20 -> {
                    timestampEdit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_edit", 
                        "timestamp_edit", reader)
                }
                21 -> {
                    deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", 
                        "deleted", reader)
                }
            }
        }
        reader.endObject()
        // The ten optional bits are 2+4+32+1024+2048+4096+8192+16384+32768+65536 = 130086.
        // Clearing them from -1 gives -130087, so this test means every optional key appeared. For
        // example, JSON lacking only thumb leaves bit 4 set, mask0 is -130083, and control takes
        // the else branch.
        if (mask0 == -130087) {
            // No defaults are needed here, so the normal constructor is used. Arguments are
            // evaluated in order, so the first missing required key is the one reported.
            return PlanDefinitionJsonModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                thumb = thumb,
                goal = goal ?: throw Util.missingProperty("goal", "goal", reader),
                difficulty = difficulty ?: throw Util.missingProperty("difficulty", 
                    "difficulty", reader),
                description = description,
                repeat_nr = repeatNr ?: throw Util.missingProperty("repeat_nr", 
                    "repeat_nr", reader),
                pro = pro ?: throw Util.missingProperty("pro", "pro", reader),
                days_per_week = daysPerWeek ?: throw Util.missingProperty("days_per_week", 
                    "days_per_week", reader),
                privacy_setting = privacySetting ?: throw Util.missingProperty("privacy_setting", 
                    "privacy_setting", reader),
                equipment = equipment,
                equipment_keys = equipmentKeys,
                day_names = dayNames,
                order = order,
                duration = duration,
                act_days = actDays,
                club_id = clubId,
                is_custom = isCustom ?: throw Util.missingProperty("is_custom", 
                    "is_custom", reader),
                is_public = isPublic ?: throw Util.missingProperty("is_public", 
                    "is_public", reader),
                is_circuit_training = isCircuitTraining ?: throw Util.missingProperty("is_circuit_training", 
                    "is_circuit_training", reader),
                timestamp_edit = timestampEdit ?: throw Util.missingProperty("timestamp_edit", 
                    "timestamp_edit", reader),
                deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PlanDefinitionJsonModel>? = constructorRef
            // The parameter types must match the model's constructor parameters in order, followed
            // by an Int mask and the marker type. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            if (localConstructor == null) {
                localConstructor = PlanDefinitionJsonModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java, String::class.java, 
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, 
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, 
                    Int::class.javaPrimitiveType, String::class.java, List::class.java, 
                    List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, 
                    List::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, 
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, 
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Only the lookup is cached. The mask is passed on every call, so one cached
                // constructor serves any combination of missing keys.
                this.constructorRef = localConstructor
            }
            // mask0 goes in as the mask argument, and each set bit among the optional positions
            // selects that parameter's default. The trailing null fills the marker slot. Required
            // fields are still checked before the call, in argument order.
            return localConstructor!!.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                thumb,
                goal ?: throw Util.missingProperty("goal", "goal", reader),
                difficulty ?: throw Util.missingProperty("difficulty", "difficulty", reader),
                description,
                repeatNr ?: throw Util.missingProperty("repeat_nr", "repeat_nr", reader),
                pro ?: throw Util.missingProperty("pro", "pro", reader),
                daysPerWeek ?: throw Util.missingProperty("days_per_week", "days_per_week", reader),
                privacySetting ?: throw Util.missingProperty("privacy_setting", "privacy_setting", reader),
                equipment,
                equipmentKeys,
                dayNames,
                order,
                duration,
                actDays,
                clubId,
                isCustom ?: throw Util.missingProperty("is_custom", "is_custom", reader),
                isPublic ?: throw Util.missingProperty("is_public", "is_public", reader),
                isCircuitTraining ?: throw Util.missingProperty("is_circuit_training", "is_circuit_training", reader),
                timestampEdit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader),
                deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key on each call, passing nullable fields to their adapters even when they are
     * null. A null model is rejected here, so callers that need to write null must use the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: PlanDefinitionJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order here is fixed by this sequence of calls and does not depend on the options
        // list, although the two currently agree.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("thumb")
        stringAdapter.toJson(writer, value.thumb)
        writer.name("goal")
        intAdapter.toJson(writer, value.goal)
        writer.name("difficulty")
        intAdapter.toJson(writer, value.difficulty)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("repeat_nr")
        intAdapter.toJson(writer, value.repeat_nr)
        writer.name("pro")
        intAdapter.toJson(writer, value.pro)
        writer.name("days_per_week")
        intAdapter.toJson(writer, value.days_per_week)
        writer.name("privacy_setting")
        intAdapter.toJson(writer, value.privacy_setting)
        writer.name("equipment")
        stringAdapter.toJson(writer, value.equipment)
        writer.name("equipment_keys")
        stringListAdapter.toJson(writer, value.equipment_keys)
        writer.name("day_names")
        stringListAdapter.toJson(writer, value.day_names)
        writer.name("order")
        integerAdapter.toJson(writer, value.order)
        writer.name("duration")
        integerAdapter.toJson(writer, value.duration)
        writer.name("act_days")
        actDaysAdapter.toJson(writer, value.act_days)
        writer.name("club_id")
        clubIdAdapter.toJson(writer, value.club_id)
        writer.name("is_custom")
        intAdapter.toJson(writer, value.is_custom)
        writer.name("is_public")
        intAdapter.toJson(writer, value.is_public)
        writer.name("is_circuit_training")
        intAdapter.toJson(writer, value.is_circuit_training)
        writer.name("timestamp_edit")
        intAdapter.toJson(writer, value.timestamp_edit)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.endObject()
    }

    /**
     * Fixed description naming the model type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PlanDefinitionJsonModel)"
    }
}
