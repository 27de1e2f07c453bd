/*
 * Applies a difficulty-level filter choice by turning the selected options into Difficulty values
 * on the filter, then reloads data and logs an analytics event.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class WorkoutOverviewPresenterOnLevelFilterClickedClosure(private val presenter: WorkoutOverviewPresenter) : (List<BottomSheetFilterOptionItem>) -> Unit {

    override fun invoke(optionList: List<BottomSheetFilterOptionItem>) {
        // User selects all difficulty filters - deselect them all instead
        if (optionList.all { it.isSelected }) {
            optionList.forEach {
                it.isSelected = false
            }
        }

        presenter.levelOptions = optionList
        presenter.filter.difficulties = optionList.filter { it.isSelected }
                .map { levelOption -> Difficulty.fromInt(levelOption.uniqueId.toInt()) }

        presenter.reloadData()
        presenter.trackFilterAnalytics("level", AnalyticsEvent.ACTION_FILTER_APPLY)
    }
}
