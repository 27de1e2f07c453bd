/*
 * Sync-completion callback: it stops the swipe-refresh spinner, then re-runs the card and product
 * visibility refreshes on the presenter's view.
 */
package velrato.android.virtuagym.presentation.screen.home.me.presenter

class HomeMePresenterQueueFullSyncClosure(
    private val presenter: HomeMePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.hideRefreshing()
        presenter.view.refreshCards()
        presenter.view.refreshProducts()
    }
}
