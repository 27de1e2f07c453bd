/*
 * Estimates an activity's duration in seconds, either from an Activity with a caller-supplied type
 * or from ActivityEditableData, whose definition supplies the type. Both entry points unpack the
 * same fields into calculateDuration. Cardio uses the stored duration, while every other type is
 * rebuilt from its sets. includeRest decides whether rest time is added.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.domain.conversion.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActivityDurationCalculator @Inject constructor() {

    fun getDuration(activity: Activity, type: Type, includeRest: Boolean = false): Duration {
        return calculateDuration(
            activity.duration,
            type,
            activity.restPeriodAfterExercise,
            activity.setType,
            activity.sets,
            includeRest
        )
    }

    fun getDurationForEditable(activtyEditableData: ActivityEditableData, includeRest: Boolean = false): Duration {
        return calculateDuration(
            activtyEditableData.duration,
            activtyEditableData.definition.type,
            activtyEditableData.restPeriodAfterExercise,
            activtyEditableData.setType,
            activtyEditableData.sets,
            includeRest
        )
    }

    fun calculateDuration(
        duration: Duration,
        type: Type,
        restPeriodAfterExercise: Int?,
        setType: SetType,
        sets: List<StrengthSet>,
        includeRest: Boolean
    ): Duration {
        val duration: Duration = when (type) {
            Type.CARDIO -> {
                // Cardio rest is restPeriodAfterExercise when positive and 30 seconds otherwise,
                // and it is added only with includeRest; for example, 600 s stored with no rest
                // period gives 630 s with rest and 600 s without.
                val duractionSeconds =
                    if (restPeriodAfterExercise != null && restPeriodAfterExercise > 0)
                        restPeriodAfterExercise
                    else
                        30

                val cardioWorkoutSeconds = duration.totalSeconds

                Duration(
                    (if (includeRest) cardioWorkoutSeconds + duractionSeconds else cardioWorkoutSeconds).toLong(),
                    TimeUnit.SECONDS
                )
            }
            else -> {
                //Assume each repetition takes about 4 seconds
                val duractionSeconds =
                    if (setType == SetType.REPS)
                        // Non-cardio ignores the stored duration. REPS sets of 10 and 8 give 18 ×
                        // 4 = 72 s, while any other set type uses the summed amounts directly as
                        // seconds, and an empty list gives 0.
                        sets.fold(0) { total, aSet -> total + aSet.amount } * 4
                    else
                        sets.fold(0) { total, aSet -> total + aSet.amount }

                var resultSeconds = duractionSeconds

                if (includeRest) {
                    // Adds each set's restAfterSet; with rests of 60 and 60, the 72 s example
                    // becomes 192 s.
                    resultSeconds += sets.fold(0) { total, aSet -> total + aSet.restAfterSet }
                }

                Duration(resultSeconds.toLong(), TimeUnit.SECONDS)
            }
        }

        return duration
    }

    companion object
}
