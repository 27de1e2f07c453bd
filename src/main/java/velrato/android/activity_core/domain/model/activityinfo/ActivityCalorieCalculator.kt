/*
 * Estimates activity calories as hours times weight in kilograms times MET times the user's
 * physical-condition PAL factor, capped at 5000. The three public entry points differ in where
 * duration, MET and weight come from; each converts the weight with convertLbsToKg and then calls
 * calculateCaloriesFromMet. All three collaborators are field-injected and must be set before any
 * method runs.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.WeightConverter
import javax.inject.Inject

class ActivityCalorieCalculator @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var weightConverter: WeightConverter

    @Inject
    lateinit var durationCalculator: ActivityDurationCalculator

    fun calculateCaloriesFromMet(weightKilograms: Float, seconds: Int, met: Float): Int {
        // Float division keeps partial hours: 1800 seconds gives 0.5.
        val hours = seconds / 3600f
        // Example: 0.5 h × 70 kg × MET 8 × PAL 1.2 = 336; toInt drops any fraction.
        val dailyActivitiesCalories = (hours * weightKilograms * met * userDetails.physicalCondition.palFactor).toInt()
        // Results above 5000 are clipped to 5000; no lower bound is applied.
        return Math.min(dailyActivitiesCalories, 5000)
    }

    fun calculateCaloriesForEditableData(data: ActivityEditableData): Int {
        val weight = userDetails.userWeight
        // userWeight is passed through convertLbsToKg, so it is treated as pounds.
        val weightInKg = weightConverter.convertLbsToKg(weight)
        val definition = data.definition
        val duration = durationCalculator.getDurationForEditable(data, false)
        // This path uses the definition's universalMet, while calculateCaloriesForActivity uses
        // met.
        return calculateCaloriesFromMet(weightInKg.value, duration.totalSeconds, definition.universalMet)
    }

    /**
     * Calories of an activity whose definition is known only by its type and MET value (e.g. a
     * row read with its definition's columns), for the user's own weight.
     */
    fun calculateCalories(activity: Activity, activityType: Type, met: Float): Int {
        val weightInKg = weightConverter.convertLbsToKg(userDetails.userWeight)
        val duration = durationCalculator.getDuration(activity, activityType, false)
        return calculateCaloriesFromMet(weightInKg.value, duration.totalSeconds, met)
    }

    /**
     * JvmOverloads gives Java callers a one-argument form that reads userDetails.userWeight at
     * each call.
     */
    @JvmOverloads
    fun calculateCaloriesForActivity(activityInfo: ActivityInfo, weight: Weight = userDetails.userWeight): Int {
        val weightInKg = weightConverter.convertLbsToKg(weight)
        // activity must be non-null; otherwise the !! throws NullPointerException.
        val duration =
            durationCalculator.getDuration(activityInfo.activity!!, activityInfo.definition.type, false)
        return calculateCaloriesFromMet(weightInKg.value, duration.totalSeconds, activityInfo.definition.met)
    }
}
