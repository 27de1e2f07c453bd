package velrato.android.common.presentation.progress.selector.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.progress.selector.model.BodyMetricsInteractor
import velrato.android.common.presentation.progress.selector.model.BodyMetricsListItem
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Presenter for choosing body metrics. Selected items sit above the first section header, and
 * unselected items keep their definition order below it.
 */
class ProgressMetricsSelectorPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var bodyMetricsInteractor: BodyMetricsInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    var isSearchActive = false
    val subscriptions = CompositeSubscription()

    /**
     * Set once the user has confirmed the selection.
     */
    var selectionFinished = false

    /**
     * Opens the search bar; the results replace the list while a query is typed.
     */
    fun onSearchClicked() {
        isSearchActive = true
        view.showSearchBar()
    }

    /**
     * Ends the screen's work: pending subscriptions are dropped and the selection counts as
     * finished.
     */
    fun onFinish() {
        selectionFinished = true
        subscriptions.clear()
    }

    private fun selectItem(item: BodyMetricsListItem) {
        // The change is notified before the flag flips. This matches the deselect path, so keep
        // both in the same order.
        view.notifyItemChanged(item)
        item.isSelected = true
        bodyMetricsInteractor
        // Selected items go to the first section header; without one they go to the top.
        val position = view.items.indexOfFirst { it.getViewType() == 2 }.coerceAtLeast(0)
        view.moveItemTo(item, position)
    }

    /**
     * Deselecting puts the item back by order among the unselected metrics. Selecting during a
     * search first restores the full list and then selects the matching list item.
     */
    fun setItemSelected(item: BodyMetricsListItem, isSelected: Boolean) {
        if (!isSelected) {
            view.notifyItemChanged(item)
            item.isSelected = false
            bodyMetricsInteractor

            val allMetrics = view.items

            // Find the first unselected metric that is ordered after this one; if found, insert our metric BEFORE that one.
            var position = allMetrics.indexOfFirst {
                // Only rows of view type 1 are cast to BodyMetricsListItem, so headers and other
                // rows never reach the cast.
                it.getViewType() == 1 &&
                        !(it as BodyMetricsListItem).isSelected &&
                        item.bodyMetricDefinition.order < it.bodyMetricDefinition.order
            }

            // If no such metric is found, simply append.
            if (position == -1) {
                // Appending uses the size of the list, which is one past the last index.
                position = allMetrics.size
            }

            view.moveItemTo(item, position)
        } else {
            if (isSearchActive) {
                view.clearSearchResults()
                isSearchActive = false

                view.showList()
                view.showAllItems()

                // The search result is a different object from the list row, so the row is found
                // again by definition id.
                val metricId = item.bodyMetricDefinition.type

                // If the list has no row with this id, nothing is selected.
                val actualItem = view.items.firstOrNull {
                    it.getViewType() == 1 && (it as BodyMetricsListItem).bodyMetricDefinition.type == metricId
                } as BodyMetricsListItem? ?: return

                selectItem(actualItem)
            } else {
                selectItem(item)
            }
        }
    }

    interface View {
        fun showLoader()

        fun notifyItemChanged(item: ListItem)

        fun clearSearchResults()

        fun showSearchResults()

        fun showList()

        fun setSearchResults(items: List<ListItem>)

        fun hideLoader()

        fun hideAllItems()

        var items: List<ListItem>

        fun hideNoResults()

        fun showNoResults()

        fun showAllItems()

        fun moveItemTo(item: ListItem, position: Int)

        fun showSearchBar()

        fun finishSelection()
    }
}
