/*
 * Work-state observer: each update in the RUNNING state logs a "manual_me" sync start, but only
 * while the view's tab flag is set, and all other states are ignored.
 */
package velrato.android.virtuagym.presentation.screen.home.me.presenter

import androidx.work.WorkInfo

class HomeMePresenterQueueFullSyncClosure3(
    private val presenter: HomeMePresenter
) : (WorkInfo) -> Unit {
    override fun invoke(workInfo: WorkInfo) {
        if (workInfo.state == WorkInfo.State.RUNNING) {
            if (presenter.view.isFragmentResumed()) {
                presenter.analyticsInteractor.trackSyncStarted("manual_me")
            }
        }
    }
}
