/*
 * Applies a single-choice duration filter. The first selected item's index in the incoming list is
 * mirrored onto presenter.durationOptions, which sets or clears the filter's duration, and then
 * data reloads and a "duration" apply event is tracked.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import kotlin.math.max

internal class VideoWorkoutOverviewPresenterOnDurationFilterClickedClosure2(
    private val presenter: VideoWorkoutOverviewPresenter
) : (List<BottomSheetFilterOptionItem>) -> Unit {
    override fun invoke(items: List<BottomSheetFilterOptionItem>) {
        // indexOfFirst returns -1 when nothing is selected, and max turns that into 0. An empty
        // selection therefore acts like picking the first option and clears the filter.
        val selectedIndex =
            max(
                0,
                items.indexOfFirst { it.isSelected }
            )
        // Matching is by position, so durationOptions must share the incoming list's order. If
        // durationOptions is null, no option changes but data still reloads.
        presenter.durationOptions?.forEachIndexed { index, filterOptionItem: BottomSheetDurationFilterOptionItem ->
            if (selectedIndex == index) {
                // Selecting the first option clears the duration filter
                if (selectedIndex == 0) {
                    filterOptionItem.isSelected = false
                    presenter.filter.duration = null
                } else {
                    filterOptionItem.isSelected = true
                    presenter.filter.duration = filterOptionItem
                }
            } else {
                filterOptionItem.isSelected = false
            }
        }
        presenter.reloadData()
        presenter.trackFilterEvent(
            "duration", AnalyticsEvent.ACTION_FILTER_APPLY
        )
    }
}
