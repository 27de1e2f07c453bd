/*
 * Records an analytics sync start, tagged "app_from_background", when the observed background sync
 * work reports that it is running.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import androidx.work.WorkInfo

/**
 * Handles the WorkInfo for the background sync worker.
 */
class HomePresenterQueueFromBackgroundSyncClosure3(private val presenter: HomePresenter) : (WorkInfo) -> Unit {
    override fun invoke(workInfo: WorkInfo) {
        // Every other state, including finished or failed work, is ignored.
        if (workInfo.state == WorkInfo.State.RUNNING) {
            presenter.analyticsInteractor.trackSyncStarted("app_from_background")
        }
    }
}
