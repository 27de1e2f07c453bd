/*
 * Reacts to each search result by updating the presenter's view. A null or blank query ignores the
 * result and loads recent searches in the presenter's coroutine scope. A non-blank query shows the
 * empty state for that query when there are no items, and otherwise shows the items.
 */
package app.explore

import androidx.lifecycle.Observer
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenter
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenterLoadRecentSearchesClosure
import kotlinx.coroutines.launch

class ExploreSearchResultObserver(private val presenter: ExploreSearchPresenter) :
    Observer<ExploreSearchInteractor.Result> {
    override fun onChanged(result: ExploreSearchInteractor.Result) {
        if (presenter.searchQuery.isNullOrBlank()) {
            // Without a search query the recent searches are displayed.
            presenter.scope.launch(block = ExploreSearchPresenterLoadRecentSearchesClosure(presenter))
        } else {
            if (result.items.isEmpty()) {
                // No results for search, so we should display the empty-state screen.
                presenter.view.showEmptyState(presenter.searchQuery)
            } else {
                presenter.view.showSearchResults(result.items)
            }
        }
    }
}
