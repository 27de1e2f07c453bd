/*
 * Acts as a callback that applies the options chosen for one filter type; its type matches the
 * onApply parameter of showFilterBottomSheet. It logs the apply action, writes the selected ids
 * into the matching list of the shared filter model, and may save the filters. It then refreshes
 * the filter tip. Finally it either tells the day view that a filter was applied or reloads the
 * week list.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor

class SchedulePresenterOnFilterClickedClosure(
    val presenter: SchedulePresenter,
    val filterType: ScheduleFilterInteractor.FilterType
) : (List<BottomSheetFilterOptionItem>) -> Unit {

    override fun invoke(filterOptions: List<BottomSheetFilterOptionItem>) {
        // Tracking runs before the filter model is written.
        presenter.trackFilter(filterType, AnalyticsEvent.ACTION_FILTER_APPLY)
        presenter.interactor.run {
            filterInteractor.filterModel.apply {
                val selectedIds = filterOptions.filter { filterItem ->
                    filterItem.isSelected
                }.map { it.uniqueId }
                // Replaces the whole id list for the chosen type, so an empty selection clears
                // that filter; any other filter type is ignored.
                when (filterType) {
                    ScheduleFilterInteractor.FilterType.SCHEDULE_CATEGORY -> eventTypeIds = selectedIds
                    ScheduleFilterInteractor.FilterType.ACTIVITY -> activityIds = selectedIds
                    ScheduleFilterInteractor.FilterType.INSTRUCTOR -> instructorIds = selectedIds
                    ScheduleFilterInteractor.FilterType.LOCATION -> locationIds = selectedIds
                    else -> {}
                }
            }
            if (!filterInteractor.filtersChanged) {
                filterInteractor.saveFilters()
            }
        }
        presenter.showFilterTip()
        // With the day view enabled, the view is told to react to the change; otherwise the week
        // list reloads here.
        if (presenter.clubFeatures.isScheduleDayViewEnabled()) {
            presenter.view.showFilterApplied()
        } else {
            presenter.loadWeekViewItems()
        }
    }
}
