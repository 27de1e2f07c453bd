/*
 * Builds the JSON object sent as an activity request body, filling all fields once in its init
 * block from the constructor arguments. Optional values go through the putLong, putInt,
 * putTimestamp and putNonEmptyString helpers, and the sets are split into parallel reps, weights
 * and rest arrays. A JSONException while building is logged, which leaves the object partly filled
 * instead of failing construction.
 */
package velrato.android.activity_core.domain.api.activity.requestbody

import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.conversion.Duration
import velrato.android.logging.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Used as an apiRequestBody to be sent via an ApiRequester
 */
class ActivityJsonRequestBody(
    definitionIdRemoteId: Long,
    instanceRemoteId: Long?,
    userId: Long?,
    planDefinitionRemoteId: Long?,
    planInstanceRemoteId: Long?,
    planDayIndex: Int?,
    order: Int,
    plannedFor: Timestamp?,
    modified: Timestamp?,
    done: Boolean,
    kcal: Int,
    duration: Duration,
    distance: Distance,
    speed: Velocity,
    setType: SetType,
    sets: List<StrengthSet>,
    steps: Int?,
    restPeriodAfterExercise: Int?,
    externalActivityId: String?,
    externalOrigin: ExternalOrigin?,
    clientId: String?,
    linkedToNextInOrder: Boolean,
    workoutNote: String,
    personalNote: String,
    originalActivityInstanceId: Long?
) : JsonObject() {
    init {
        try {
            put("act_id", definitionIdRemoteId)
            putLong("act_inst_id", instanceRemoteId)
            putLong("user_id", userId)
            putLong("plan_id", planDefinitionRemoteId)
            putLong("plan_inst_id", planInstanceRemoteId)
            planDayIndex?.let { put("plan_day_index", it) }
            putInt("order", order)
            // done is sent as 1 or 0, while time_based and superset_with_next_act below are
            // written as JSON booleans.
            put("done", if (done) 1 else 0)
            putTimestamp("timestamp", plannedFor)
            putTimestamp("timestamp_edit", modified)
            putInt("kcal", kcal)
            putInt("duration", duration.totalSeconds)

            // Distance and speed are written only when non-null and above zero, so a value of 0 or
            // a missing value leaves the key out.
            distance.value?.also {
                if (it > 0f) {
                    put("distance", it)
                }
            }

            speed.value?.also {
                if (it > 0f) {
                    put("speed", it)
                }
            }

            put("time_based", setType == SetType.SECONDS)

            val reps = JSONArray()
            val weights = JSONArray()
            val rest = JSONArray()

            // Each set adds one entry at the same index to each array, so the three arrays stay
            // equal in length; sets (10, 20, 60) and (8, 22.5, 90) give reps [10,8], weights
            // [20,22.5] and rest [60,90].
            sets.forEach {
                reps.put(it.amount)
                weights.put(it.weight.value)
                rest.put(it.restAfterSet)
            }

            // The amounts go under reps or time_reps depending on setType; any other set type
            // writes no amount array, although weights and rest are still sent.
            if (setType === SetType.REPS) {
                put("reps", reps)
            } else if (setType === SetType.SECONDS) {
                put("time_reps", reps)
            }

            put("weights", weights)
            put("rest_sets", rest)

            putInt("steps", steps)
            putInt("rest_after_exercise", restPeriodAfterExercise)
            putNonEmptyString("external_activity_id", externalActivityId)
            // external_origin carries the origin's technicalName and is skipped when
            // externalOrigin is null.
            externalOrigin?.let { putNonEmptyString("external_origin", it.technicalName) }
            putNonEmptyString("client_id", clientId)
            // Both notes are written even when they are empty.
            put("note", workoutNote)
            put("personal_note", personalNote)
            put("superset_with_next_act", linkedToNextInOrder)
            putLong("original_activity_instance_id", originalActivityInstanceId)
        } catch (exception: JSONException) {
            Logger.recordThrowable(exception)
        }
    }
}
