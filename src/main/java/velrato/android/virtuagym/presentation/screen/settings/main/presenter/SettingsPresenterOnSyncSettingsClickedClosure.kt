package velrato.android.virtuagym.presentation.screen.settings.main.presenter

/**
 * Clears the syncing flag and refreshes the sync availability and the last sync text.
 */
class SettingsPresenterOnSyncSettingsClickedClosure(val presenter: SettingsPresenter) : () -> Unit {
    override fun invoke() {
        // Resets the flag first so the timer started below can update the text.
        presenter.isSyncing = false
        presenter.refreshSyncAvailability()
        presenter.scheduleSyncTextUpdates()
    }
}
