/*
 * Applies a confirmed category selection from the filter sheet. After presenter.clearSelection
 * runs on the options, the selected ones become the active category filter and the whole option
 * list is stored on the presenter. Data then reloads and a "category" apply event is tracked.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

internal class VideoWorkoutOverviewPresenterOnCategoryFilterClickedClosure(
    private val presenter: VideoWorkoutOverviewPresenter
) : (List<BottomSheetFilterOptionItem>) -> Unit {
    override fun invoke(options: List<BottomSheetFilterOptionItem>) {
        presenter.clearSelection(options)
        presenter.filter.categories = options.filter { it.isSelected }
        presenter.categoryOptions = options
        presenter.reloadData()
        presenter.trackFilterEvent(
            "category", AnalyticsEvent.ACTION_FILTER_APPLY
        )
    }
}
