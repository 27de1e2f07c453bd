/*
 * Converts workout activities between three forms: cursor rows from the activity table, server
 * JSON models, and ContentValues for writing rows back. Strength sets are flattened into parallel
 * per-set columns (amount, weight, rest) on write and rebuilt by index on read, where a missing
 * weight becomes 0 and a missing rest becomes 30. The injected unit fields must be set before any
 * conversion runs, because every speed, distance and weight is wrapped in them. Cursor and
 * ContentValues timestamps are milliseconds, while JSON timestamps are read as seconds.
 */
package velrato.android.activity_core.domain.model.activity

import android.content.ContentValues
import android.database.Cursor
import android.provider.BaseColumns
import android.text.TextUtils
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonRequestBody
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.util.BitFiddling
import velrato.android.common.extensions.putPositiveLong
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActivityMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<Activity>, Mapper.ContentValuesMapper<Activity>, Mapper.JsonModelMapper<ActivityJsonModel, Activity>, Mapper.JsonRequestBodyMapper<ActivityJsonRequestBody, Activity> {
    /**
     * Units wrapped around raw stored numbers on read; toContentValues writes each .value back
     * as-is, so numbers round-trip in these units. Being lateinit, using them before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var velocityUnit: VelocityUnit
    @Inject lateinit var distanceUnit: DistanceUnit
    @Inject lateinit var weightUnit: WeightUnit

    /**
     * Builds an Activity from the cursor's current row without moving the cursor; the row's set
     * type decides which amount column is read.
     */
    override fun fromCursor(cursor: Cursor): Activity {
        val duration = Duration(CursorHelper.getLong(cursor, ActivityTable.duration), TimeUnit.SECONDS)
        val velocity = Velocity(CursorHelper.getFloat(cursor, ActivityTable.speed), velocityUnit)
        val distance = Distance(CursorHelper.getFloat(cursor, ActivityTable.distance), distanceUnit)
        val sets = arrayListOf<StrengthSet>()
        val setType = SetType.fromId(CursorHelper.getInt(cursor, ActivityTable.setType))

        // Weights come from a binary blob decoded to floats, one per set in set order;
        // toContentValues produces it from the int bit patterns of each float.
        val weightsInKg = BitFiddling.bytesToFloats(CursorHelper.getBlob(cursor, ActivityTable.weights))

        // Rest seconds per set, read from the column that toContentValues fills with
        // joinWithCommas.
        val restsAfterSets = CursorHelper.getIntArray(cursor, ActivityTable.restsAfterSets)

        // Sets are driven by the amounts list, and shorter weight or rest lists are padded by
        // index. For example, reps [10, 8, 6], weights [20, 22] and rests [60] give sets (10, 20,
        // 60), (8, 22, 30) and (6, 0, 30); extra weights or rests beyond the amount count are
        // ignored.
        if (setType == SetType.REPS) {
            val repsInSets = BitFiddling.bytesToInts(CursorHelper.getBlob(cursor, ActivityTable.reps))

            if (repsInSets.isNotEmpty()) {
                for (repsIndex in repsInSets.indices) {
                    val reps = repsInSets[repsIndex]
                    val weightInValue = if (repsIndex < weightsInKg.size) weightsInKg[repsIndex] else 0f
                    val weight = Weight(weightInValue, weightUnit)
                    val restSet = if (repsIndex < restsAfterSets.size) restsAfterSets[repsIndex] else 30
                    sets.add(StrengthSet(reps, weight, SetType.REPS, restSet))
                }
            } else {
                // A REPS row with no stored reps still yields one placeholder set of 1 rep, 0
                // weight and 30 seconds rest, so REPS and SECONDS activities never come back with
                // an empty set list. This default weight uses WeightUnit.KG rather than the
                // injected unit.
                val defaultWeight = Weight(0f, WeightUnit.KG)
                sets.add(StrengthSet(1, defaultWeight, SetType.REPS, 30))
            }
        } else if (setType == SetType.SECONDS) {
            val secondsInSets = CursorHelper.getIntArray(cursor, ActivityTable.secondsInSets)

            if (secondsInSets.isNotEmpty()) {
                for (secondsIndex in secondsInSets.indices) {
                    val seconds = secondsInSets[secondsIndex]
                    val weightInValue = if (secondsIndex < weightsInKg.size) weightsInKg[secondsIndex] else 0f
                    val weight = Weight(weightInValue, weightUnit)
                    val restSet = if (secondsIndex < restsAfterSets.size) restsAfterSets[secondsIndex] else 30
                    sets.add(StrengthSet(seconds, weight, SetType.SECONDS, restSet))
                }
            } else {
                val defaultWeight = Weight(0f, WeightUnit.KG)
                sets.add(StrengthSet(1, defaultWeight, SetType.SECONDS, 30))
            }
        }

        val timestampValue = CursorHelper.getLong(cursor, ActivityTable.timestamp)
        // A stored value of 0 or below means no planned time, so plannedFor is null instead of the
        // epoch.
        val timestamp = if (timestampValue > 0) Timestamp.Factory.fromMillis(timestampValue) else null

        // The modified time is always converted, even when the column holds 0.
        val modifiedTimestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, ActivityTable.modified))
        val planDayColumnIndex = cursor.getColumnIndexOrThrow(ActivityTable.dayId)
        // The isNull check is needed because Cursor.getInt returns 0 for a NULL column, which
        // would be indistinguishable from day index 0.
        val planDayId = if (cursor.isNull(planDayColumnIndex)) null else cursor.getInt(planDayColumnIndex)

        val externalOriginRaw = CursorHelper.getString(cursor, ActivityTable.externalOrigin)
        // An empty or unrecognised origin name maps to null rather than failing.
        val externalOrigin = ExternalOrigin.fromTechnicalName(externalOriginRaw)

        // Arguments are positional and must follow the Activity constructor order. "actinstid" is
        // the same literal column key that toContentValues writes the remote id under.
        return Activity(
                CursorHelper.getLong(cursor, BaseColumns._ID),
                CursorHelper.getLongOrNull(cursor, "actinstid"),
                CursorHelper.getLong(cursor, ActivityTable.actdefId),
                CursorHelper.getLongOrNull(cursor, ActivityTable.userId),
                CursorHelper.getInt(cursor, ActivityTable.instRestAfterExercise),
                CursorHelper.getInt(cursor, ActivityTable.steps),
                duration,
                CursorHelper.getBoolean(cursor, ActivityTable.done),
                CursorHelper.getInt(cursor, ActivityTable.kcal),
                velocity,
                distance,
                CursorHelper.getLongOrNull(cursor, ActivityTable.planInstLocalId),
                CursorHelper.getLongOrNull(cursor, ActivityTable.planInstId),
                CursorHelper.getLongOrNull(cursor, ActivityTable.planDefinitionLocalId),
                CursorHelper.getLongOrNull(cursor, ActivityTable.planId),
                planDayId,
                CursorHelper.getInt(cursor, ActivityTable.ord),
                timestamp,
                modifiedTimestamp,
                sets,
                setType,
                CursorHelper.getString(cursor, ActivityTable.coachNote),
                CursorHelper.getString(cursor, ActivityTable.personalNote),
                CursorHelper.getString(cursor, ActivityTable.externalActivityId),
                externalOrigin,
                CursorHelper.getBoolean(cursor, ActivityTable.linkedToNextInOrder),
                CursorHelper.getString(cursor, ActivityTable.clientId),
                CursorHelper.getString(cursor, ActivityTable.eventId),
                CursorHelper.getLongOrNull(cursor, ActivityTable.originalActivityInstanceId),
                CursorHelper.getBoolean(cursor, ActivityTable.dirty),
                CursorHelper.getBoolean(cursor, ActivityTable.deleted)
        )
    }

    override fun toEntities(jsonModels: List<ActivityJsonModel>): List<Activity> = jsonModels.map { toEntity(it) }

    /**
     * Builds an Activity from a server model. It has no local row id, no local plan ids, no client
     * id and dirty false; toContentValues later generates a client id for it.
     */
    override fun toEntity(jsonModel: ActivityJsonModel): Activity {
        val durationInSeconds = jsonModel.duration ?: 0L
        var duration = Duration(durationInSeconds, TimeUnit.SECONDS)
        // JSON times are whole seconds, unlike the millisecond values used by the cursor and
        // ContentValues.
        val timestamp = if (jsonModel.timestamp == null) null else Timestamp.Factory.fromSeconds(jsonModel.timestamp!!)
        val modified = Timestamp.Factory.fromSeconds(jsonModel.timestamp_edit)
        val velocityInValue = jsonModel.speed ?: 0f
        val velocity = Velocity(velocityInValue, velocityUnit)
        val distanceInValue = jsonModel.distance ?: 0f
        val distance = Distance(distanceInValue, distanceUnit)
        val strengthSets = arrayListOf<StrengthSet>()
        // The set type id is 1 only when time_based is true; false or absent gives 0.
        val setType = SetType.fromId(if (jsonModel.time_based == true) 1 else 0)
        if (setType == SetType.REPS) {
            val repsInSets = jsonModel.reps ?: emptyList()

            if (repsInSets.isNotEmpty()) {
                val secondsInSets = jsonModel.strength_duration
                // For strength activities with at least one set, a positive strength_duration
                // replaces the general duration; 0, null or an empty set list keep the duration
                // field.
                if (secondsInSets != null && secondsInSets > 0) {
                    duration = Duration(secondsInSets, TimeUnit.SECONDS)
                }

                for (repsIndex in repsInSets.indices) {
                    val reps = repsInSets[repsIndex]
                    // Missing weight or rest lists behave like empty ones, so each set falls back
                    // to weight 0 and rest 30. Unlike fromCursor, empty amounts produce no
                    // placeholder set.
                    val weights = jsonModel.weights ?: emptyList()
                    val weightInValue = if (repsIndex < weights.size) weights[repsIndex] else 0f
                    val weight = Weight(weightInValue, weightUnit)
                    val restsAfterSets = jsonModel.rest_sets ?: emptyList()
                    val restSet = if (repsIndex < restsAfterSets.size) restsAfterSets[repsIndex] else 30
                    strengthSets.add(StrengthSet(reps, weight, SetType.REPS, restSet))
                }
            }
        } else if (setType == SetType.SECONDS) {
            val timeReps = jsonModel.time_reps ?: emptyList()
            if (timeReps.isNotEmpty()) {
                val strengthDuration = jsonModel.strength_duration
                if (strengthDuration != null && strengthDuration > 0) {
                    duration = Duration(strengthDuration, TimeUnit.SECONDS)
                }

                for (repsIndex in timeReps.indices) {
                    val seconds = timeReps[repsIndex]
                    val weightsInKg = jsonModel.weights ?: emptyList()
                    val weightInValue = if (repsIndex < weightsInKg.size) weightsInKg[repsIndex] else 0f
                    val weightInKg = Weight(weightInValue, weightUnit)
                    val restsAfterSets = jsonModel.rest_sets ?: emptyList()
                    val restSet = if (repsIndex < restsAfterSets.size) restsAfterSets[repsIndex] else 30
                    strengthSets.add(StrengthSet(seconds, weightInKg, SetType.SECONDS, restSet))
                }
            }
        }

        val externalOrigin = ExternalOrigin.fromTechnicalName(jsonModel.external_origin)
        // Order is clamped to at least 1: 0 or -2 become 1, while 3 stays 3.
        val order = if (jsonModel.order > 1) jsonModel.order else 1
        var personalNote: String? = null
        // An empty note string is stored as null, not as "".
        if (jsonModel.note != null && jsonModel.note!!.isNotEmpty()) {
            personalNote = jsonModel.note
        }

        // kcal must be present in the JSON, because a null value makes the !! throw
        // NullPointerException. done and deleted are integer flags, and only the value 1 counts as
        // true; a missing superset flag reads as false.
        return Activity(
                null,
                jsonModel.act_inst_id,
                jsonModel.act_id,
                jsonModel.user_id,
                jsonModel.rest_after_exercise,
                jsonModel.steps,
                duration,
                jsonModel.done == 1,
                jsonModel.kcal!!,
                velocity,
                distance,
                null,
                jsonModel.plan_inst_id,
                null,
                jsonModel.plan_id,
                jsonModel.plan_day_index,
                order,
                timestamp,
                modified,
                strengthSets,
                setType,
                personalNote,
                jsonModel.personal_note,
                jsonModel.external_activity_id,
                externalOrigin,
                jsonModel.superset_with_next_act ?: false,
                null,
                jsonModel.event_id,
                null,
                false,
                jsonModel.deleted == 1
        )
    }

    /**
     * Flattens an Activity into activity-table columns for insert or update; set amounts, weights
     * and rests are split into separate columns.
     */
    override fun toContentValues(model: Activity): ContentValues {
        val values = ContentValues()

        val timestampInSec: Long?
        val plannedFor = model.plannedFor

        if (plannedFor == null) {
            timestampInSec = null
        } else {
            // plannedFor is stored in milliseconds, matching how fromCursor reads the timestamp
            // column.
            timestampInSec = plannedFor.timeInMillis
        }

        val repsInSets: MutableList<Int> = ArrayList<Int>()
        val weightsInKg: MutableList<Float> = ArrayList<Float>()
        val restsAfterSets: MutableList<Int> = ArrayList<Int>()

        // Amounts are collected the same way for both set types; the when block below decides
        // which column receives them.
        model.sets.forEach {
            repsInSets.add(it.amount)
            weightsInKg.add(it.weight.value)
            restsAfterSets.add(it.restAfterSet)
        }

        // Remote ids go through putPositiveLong, while local ids and the remaining fields are put
        // directly, nulls included.
        values.putPositiveLong("actinstid", model.remoteId)
        values.putPositiveLong(ActivityTable.planInstId, model.planInstanceRemoteId)
        values.putPositiveLong(ActivityTable.planId, model.planDefinitionRemoteId)
        values.put(ActivityTable.actdefId, model.definitionRemoteId)
        values.put(ActivityTable.userId, model.userId)
        values.put(ActivityTable.planDefinitionLocalId, model.planDefinitionLocalId)
        values.put(ActivityTable.planInstLocalId, model.planInstanceLocalId)
        values.put(ActivityTable.dayId, model.planDayIndex)
        values.put(ActivityTable.ord, model.order)
        values.put(ActivityTable.done, if (model.isDone) 1 else 0)
        values.put(ActivityTable.dirty, if (model.dirty) 1 else 0)
        values.put(ActivityTable.modified, model.modified.timeInMillis)
        values.put(ActivityTable.timestamp, timestampInSec)
        values.put(ActivityTable.steps, model.steps)
        values.put(ActivityTable.duration, model.duration.totalSeconds)
        values.put(ActivityTable.distance, model.distance.value)
        values.put(ActivityTable.speed, model.speed.value)
        values.put(ActivityTable.kcal, model.kcal)
        values.put(ActivityTable.coachNote, model.workoutNote)
        values.put(ActivityTable.personalNote, model.personalNote)
        values.put(ActivityTable.eventId, model.eventId)
        values.put(ActivityTable.instRestAfterExercise, model.restPeriodAfterExercise)
        values.put(ActivityTable.linkedToNextInOrder, if (model.linkedToNextInOrder) 1 else 0)
        values.put(ActivityTable.externalActivityId, model.externalActivityId)
        values.put(ActivityTable.originalActivityInstanceId, model.originalActivityInstanceId)

        val origin = model.externalOrigin
        if (origin != null) {
            // With no origin, the key is left out of the ContentValues, so an update leaves the
            // stored origin unchanged instead of clearing it.
            values.put(ActivityTable.externalOrigin, origin.technicalName)
        }

        var clientId = model.clientId

        // A null or empty client id is replaced by a fresh random UUID, so every written row
        // carries one. Two calls on the same unsaved model therefore produce different ids.
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString()
        }

        values.put(ActivityTable.clientId, clientId)
        values.put(ActivityTable.dirty, if (model.dirty) 1 else 0)
        values.put(ActivityTable.deleted, if (model.deleted) 1 else 0)

        val setType = model.setType
        values.put(ActivityTable.setType, setType.id)

        // Exactly one amount column gets the data and the other is written empty, so switching an
        // activity's set type clears the stale list. Other set types write neither column.
        when (setType) {
            SetType.REPS -> {
                values.put(ActivityTable.reps, BitFiddling.intListToBytes(repsInSets))
                values.put(ActivityTable.secondsInSets, joinWithCommas(emptyList<Int>()))
            }
            SetType.SECONDS -> {
                values.put(ActivityTable.reps, BitFiddling.intListToBytes(emptyList()))
                values.put(ActivityTable.secondsInSets, joinWithCommas(repsInSets))
            }
            else -> {}
        }

        // Weights are stored as the int bit patterns of their float values
        values.put(ActivityTable.weights, BitFiddling.intsToBytes(weightsInKg.map { it.toBits() }.toIntArray()))
        // Rests are written comma-joined in set order, the form fromCursor reads back with
        // getIntArray.
        values.put(ActivityTable.restsAfterSets, joinWithCommas(restsAfterSets))

        return values
    }
}
