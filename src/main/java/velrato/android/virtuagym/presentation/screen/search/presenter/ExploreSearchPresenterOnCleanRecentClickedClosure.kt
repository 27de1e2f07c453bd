/*
 * Suspend block that clears all recent searches through the presenter's recent-search interactor
 * on the IO dispatcher, then shows the empty state on the presenter's view.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractorClearAllRecentSearchesClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExploreSearchPresenterOnCleanRecentClickedClosure(
    val presenter: ExploreSearchPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, RecentSearchInteractorClearAllRecentSearchesClosure2(presenter.recentSearchInteractor))
        // withContext suspends until the clearing block finishes, so the empty state appears only
        // after it returns.
        presenter.view.showEmptyState(null)
    }
}
