/*
 * Success callback for the full sync: it hides loading, starts the habits refresh, then notifies
 * the view.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

class HomeMyPlanPresenterQueueFullSyncClosure(private val presenter: HomeMyPlanPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.view.hideLoading()
        presenter.refreshHabits()
        presenter.view.onFullSyncFinished()
    }
}
