/*
 * Runs the metric search on the IO dispatcher with the interactor, the query and the view's
 * current items, then switches the view to no results, the full list or the result list.
 */
package velrato.android.common.presentation.progress.selector.presenter

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.progress.selector.model.BodyMetricsInteractorGetAllBodyMetricsForSearchQueryClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgressMetricsSelectorPresenterOnSearchQueryChangedClosure(
    private val presenter: ProgressMetricsSelectorPresenter,
    private val query: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = presenter.bodyMetricsInteractor
        val items = presenter.view.items
        // A null query is passed to the search as an empty string.
        val results: List<ListItem> = withContext(
            Dispatchers.IO,
            BodyMetricsInteractorGetAllBodyMetricsForSearchQueryClosure2(interactor, query ?: "", items)
        )

        // Empty results win even for a blank query, so the no-results state shows whenever nothing
        // comes back.
        if (results.isEmpty()) {
            presenter.view.showNoResults()
            presenter.view.hideAllItems()
            presenter.view.showList()
        } else if (query.isNullOrEmpty()) {
            presenter.view.hideNoResults()
            presenter.view.showAllItems()
            presenter.view.showList()
        } else {
            presenter.view.hideNoResults()
            presenter.view.hideAllItems()
            presenter.view.showSearchResults()
            presenter.view.setSearchResults(results)
        }
    }
}
