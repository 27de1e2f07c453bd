package velrato.android.virtuagym.presentation.screen.settings.main.presenter

import androidx.work.WorkInfo

/**
 * Marks the sync as running and tracks its start once the work reports the running state.
 */
class SettingsPresenterOnSyncSettingsClickedClosure3(val presenter: SettingsPresenter) : (WorkInfo) -> Unit {
    override fun invoke(it: WorkInfo) {
        // Only the RUNNING state counts, so other state updates neither set the flag nor track a
        // second start.
        if (it.state == WorkInfo.State.RUNNING) {
            presenter.isSyncing = true
            presenter.analyticsInteractor.trackSyncStarted("manual_settings")
        }
    }
}
