package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import androidx.work.WorkInfo

/**
 * Tracks the manual sync once the queued full sync work is running and the view is active.
 */
class HomeMyPlanPresenterQueueFullSyncClosure3(private val presenter: HomeMyPlanPresenter) : (WorkInfo) -> Unit {
    override fun invoke(workInfo: WorkInfo) {
        // Only the RUNNING state is tracked, so enqueued, succeeded or failed updates of the same
        // work never record a manual sync.
        if (workInfo.state == WorkInfo.State.RUNNING) {
            if (presenter.view.isViewActive()) {
                presenter.analyticsInteractor.trackSyncStarted("manual_my_plan")
            }
        }
    }
}
