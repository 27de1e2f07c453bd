/*
 * Applies a creator filter choice by storing the options, setting the created-by-me flag,
 * reloading the data and logging an analytics event.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class WorkoutOverviewPresenterOnCreatorFilterClickedClosure(private val presenter: WorkoutOverviewPresenter) : (List<BottomSheetFilterOptionItem>) -> Unit {

    override fun invoke(optionList: List<BottomSheetFilterOptionItem>) {
        presenter.creatorOptions = optionList
        // With no selected option, find returns null, so the comparison is false and the flag is
        // cleared.
        presenter.filter.showOnlyCreatedByMe = optionList.find { it.isSelected }?.uniqueId == CreatorFilterType.CREATED_BY_ME.id
        presenter.reloadData()
        presenter.trackFilterAnalytics("creator", AnalyticsEvent.ACTION_FILTER_APPLY)
    }
}
