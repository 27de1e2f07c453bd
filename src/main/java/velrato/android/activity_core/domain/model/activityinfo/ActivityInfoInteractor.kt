/*
 * Recomputes an activity's calories with the user's current weight, marks it modified and done,
 * and stores it through ActivityDataMapper, returning the update as a Single through
 * ioToMainSingle.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.common.extensions.ioToMainSingle
import javax.inject.Inject
import rx.Single

class ActivityInfoInteractor @Inject constructor() {

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    fun updateCalories(activityInfo: ActivityInfo): Single<Int> {
        val calories = activityCalorieCalculator.calculateCaloriesForActivity(activityInfo)
        // A null activity throws here, before anything is changed or saved.
        activityInfo.activity!!.kcal = calories
        activityInfo.activity.markModified()
        activityInfo.activity.markDone()
        return saveActivity(activityInfo)
    }

    fun saveActivity(info: ActivityInfo): Single<Int> {
        // Can be called on its own to store an info without recalculating its calories.
        return activityDataMapper.updateActivity(info.activity!!).ioToMainSingle()
    }
}
