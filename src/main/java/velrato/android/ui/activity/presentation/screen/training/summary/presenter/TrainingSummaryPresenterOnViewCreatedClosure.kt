/*
 * Coroutine body that loads the presenter's data and then shows the calories burned by done
 * activities. When the view is locked or the user has coaching features, the total kcal is shown
 * at once together with the summary and content. Otherwise the same total is animated by the
 * presenter's counter. loadData must run first because the sums read presenter.activityInfos.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.presenter

import kotlinx.coroutines.CoroutineScope

class TrainingSummaryPresenterOnViewCreatedClosure(
    private val presenter: TrainingSummaryPresenter,
    private val view: TrainingSummaryPresenter.View,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadData()
        var caloriesBurned: Int

        val showCalorieCounter = !view.isLocked && !presenter.userDetails.hasCoachingFeatures()
        if (!showCalorieCounter) {
            caloriesBurned = 0

            presenter.activityInfos.forEach { caloriesBurned += it.activity!!.kcal }

            view.showCalories(caloriesBurned)
            view.showCalorieSummary()
            view.showContent()

            return
        }

        caloriesBurned = 0
        val runTime = 1000L
        val calorieCounterStepName = 50L
        // 1000 ms spread over 50 steps gives 20 ms per step.
        val stepMs = runTime / calorieCounterStepName

        presenter.activityInfos.forEach { caloriesBurned += it.activity!!.kcal }

        // Kick off calorie counter animation
        presenter.startCalorieCounter(caloriesBurned.toFloat(), calorieCounterStepName, stepMs)

        view.onCalorieCounterStarted()
    }
}
