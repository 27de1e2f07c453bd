/*
 * Loads the recent searches on the IO dispatcher and, once back on the caller's context, either
 * lists them or shows the empty state with the presenter's current searchQuery.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractorGetListItemsClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExploreSearchPresenterLoadRecentSearchesClosure(
    val presenter: ExploreSearchPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = presenter.recentSearchInteractor
        val searchList = withContext(Dispatchers.IO, RecentSearchInteractorGetListItemsClosure2(interactor))

        // An empty list falls back to the empty state and does not show an empty recent list.
        if (!searchList.isEmpty()) {
            presenter.view.showRecentSearches(searchList)
        } else {
            presenter.view.showEmptyState(presenter.searchQuery)
        }
    }
}
