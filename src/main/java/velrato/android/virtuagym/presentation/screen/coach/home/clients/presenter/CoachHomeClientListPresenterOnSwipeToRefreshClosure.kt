/*
 * Swipe-to-refresh callback for the client list presenter: only while its view reports refreshing,
 * it clears the indicator, reloads clients, then calls showRefreshIndicator.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

class CoachHomeClientListPresenterOnSwipeToRefreshClosure(val presenter : CoachHomeClientListPresenter) : () -> Unit {

    override fun invoke() {
        if (presenter.view.isRefreshing()) {
            presenter.view.hideRefreshIndicator()
            presenter.loadClientsList()
            presenter.view.showRefreshIndicator()
        }
    }
}
