package velrato.android.virtuagym.presentation.screen.settings.main.presenter

import velrato.android.common.domain.sync.worker.SyncWorker

/**
 * Invoked with a sync failure; clears the syncing flag and refreshes the sync views.
 */
class SettingsPresenterOnSyncSettingsClickedClosure2(val presenter: SettingsPresenter) : (SyncWorker.SyncFailure) -> Unit {
    /**
     * The failure detail is ignored; a failed sync resets the screen just like a finished one.
     */
    override fun invoke(syncFailure: SyncWorker.SyncFailure) {
        presenter.isSyncing = false
        presenter.refreshSyncAvailability()
        presenter.scheduleSyncTextUpdates()
    }
}
