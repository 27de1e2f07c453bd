package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

/**
 * OnSyncFinishedAction for the HomePresenter, which runs the presenter's follow-up sync.
 */
class HomePresenterSubscribeToSyncFinishedClosure(private val presenter: HomePresenter) : OnSyncFinishedAction() {

    /**
     * Each finished sync triggers one more follow-up sync through the presenter.
     */
    override fun onSyncFinished() {
        presenter.syncZallaFenGo()
    }
}
