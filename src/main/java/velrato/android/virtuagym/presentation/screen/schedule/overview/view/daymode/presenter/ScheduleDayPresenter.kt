/*
 * Loads one day's schedule events and decides which state the attached View shows. loadItems
 * checks connectivity first. It then starts a coroutine on the base scope that shows loading, asks
 * the View to fetch results for its own day, and shows either the items or one of two empty
 * states. The view field must be set before loadItems runs.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ScheduleDayPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var networkDetector: NetworkDetector
    lateinit var view: View

    interface View {
        suspend fun fetchEventDayResults(timestamp: Timestamp): EventDayResults
        fun showItems(items: List<ListItem>)
        fun getDay(): Timestamp

        fun showLoading()
        fun showNoNetwork()

        fun showEmptyState()
        fun showFilteredEmptyState()
    }

    fun loadItems() {
        // With no connection nothing is launched, and the no-network state shows at once.
        if (networkDetector.isConnected()) {
            scope.launch {
                try {
                    view.showLoading()
                    val results = view.fetchEventDayResults(view.getDay())
                    if (results.items.isNotEmpty()) {
                        view.showItems(results.items)
                    } else {
                        // An empty result with active filters gets its own message, separate from
                        // a day that has no events at all.
                        if (results.filter.hasActiveFilters()) {
                            view.showFilteredEmptyState()
                        } else {
                            view.showEmptyState()
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any exception from the fetch, not only a network error, ends in the
                    // no-network state.
                    view.showNoNetwork()
                }
            }
        } else {
            view.showNoNetwork()
        }
    }

    /**
     * Pairs the day's items with the filter that produced them, so the empty-state choice can
     * check for active filters.
     */
    class EventDayResults(val items: List<ListItem>, val filter: ScheduleFilterModel)
}
