package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class WorkoutOverviewPresenterOnGoalFilterClickedClosure(private val presenter: WorkoutOverviewPresenter) : (List<BottomSheetFilterOptionItem>) -> Unit {

    override fun invoke(optionList: List<BottomSheetFilterOptionItem>) {
        // User selects all goal filters - deselect them all instead
        if (optionList.all { it.isSelected }) {
            optionList.forEach {
                it.isSelected = false
            }
        }

        presenter.goalOptions = optionList
        // An empty selection leaves the goal filter empty.
        // Goal has no "all goals" marker (the options are built from the goals themselves), so the
        // filter holds exactly the selected goals.
        presenter.filter.goals = optionList.filter { it.isSelected }
                .map { selectedGoalOption -> presenter.goalList.first { it.id == selectedGoalOption.uniqueId } }

        // Reload only after the filter has been rebuilt, so the query uses the new goals.
        presenter.reloadData()
        presenter.trackFilterAnalytics("goal", AnalyticsEvent.ACTION_FILTER_APPLY)
    }
}
