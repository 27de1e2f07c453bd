/*
 * Suspending swipe-to-refresh handler: reloads every explore widget through the presenter's view,
 * waits, then stops the refresh indicator. It needs `presenter.view` to be set already.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HomeExplorePresenterOnSwipeToRefreshClosure(
    val presenter: HomeExplorePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view.refreshExploreWidgets()
        // Keeps the refresh indicator visible briefly before hiding it
        delay(400)
        presenter.view.hideRefreshing()
    }
}
