/*
 * Applies a duration filter choice by copying the returned selection onto the presenter's own
 * duration options and rebuilding the filter's duration from them, then reloads data and logs an
 * analytics event.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.activity_core.domain.db.plandefinition.WorkoutQueryBuilder
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class WorkoutOverviewPresenterOnDurationFilterClickedClosure(private val presenter: WorkoutOverviewPresenter) : (List<BottomSheetFilterOptionItem>) -> Unit {

    override fun invoke(list: List<BottomSheetFilterOptionItem>) {
        // Cleared first so that with nothing selected the filter ends up with no duration.
        presenter.filter.duration = null
        presenter.durationOptions.forEach { durationFilterOptionItem ->
            val isSelected = list.find { it.uniqueId == durationFilterOptionItem.uniqueId }?.isSelected ?: false
            durationFilterOptionItem.filterOptionItem.isSelected = isSelected
            if (isSelected) {
                // When several options are selected, each one overwrites the last, so the final
                // one in durationOptions wins.
                durationFilterOptionItem.durationOption?.let { presenter.filter.duration = it as WorkoutQueryBuilder.WorkoutDurationOption }
            }
        }

        presenter.reloadData()
        presenter.trackFilterAnalytics("duration", AnalyticsEvent.ACTION_FILTER_APPLY)
    }
}
