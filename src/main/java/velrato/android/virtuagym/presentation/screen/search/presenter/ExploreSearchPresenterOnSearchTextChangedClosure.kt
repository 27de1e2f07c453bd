/*
 * Suspend block for a search-text change that stores the text as the presenter's query, then
 * either loads recent searches or runs a search with it.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExploreSearchPresenterOnSearchTextChangedClosure(
    val presenter: ExploreSearchPresenter,
    val searchText: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.searchQuery = searchText

        // Null, empty or whitespace-only text launches the recent-searches load in the presenter's
        // own scope and does not wait for it.
        if (searchText.isNullOrBlank()) {
            presenter.scope.launch(block = ExploreSearchPresenterLoadRecentSearchesClosure(presenter))
        } else {
            presenter.searchInteractor.search(searchText)
        }
    }
}
