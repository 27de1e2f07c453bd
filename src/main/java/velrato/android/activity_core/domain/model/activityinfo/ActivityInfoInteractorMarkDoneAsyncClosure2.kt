package velrato.android.activity_core.domain.model.activityinfo

import kotlinx.coroutines.CoroutineScope

/**
 * Recalculates the calories of the activity, marks it done and stores it by its local id.
 */
class ActivityInfoInteractorMarkDoneAsyncClosure2(
    private val interactor: ActivityInfoInteractor,
    private val info: ActivityInfo
) : suspend (CoroutineScope) -> Any? {

    /**
     * Same steps as updateCalories, but suspends and saves by local id instead of returning a
     * Single.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val calories = interactor.activityCalorieCalculator.calculateCaloriesForActivity(info)
        info.activity!!.kcal = calories
        info.activity.markModified()
        info.activity.markDone()
        // The activity must be non-null, since it was dereferenced above.
        return interactor.activityDataMapper.updateByLocalIdAsync(info.activity)
    }
}
