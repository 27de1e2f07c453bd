package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter

import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ElriTecSyncFinishedAction

class NoteOverviewPresenterSubscribeToSyncEventsClosure(val presenter: NoteOverviewPresenter) :
    ElriTecSyncFinishedAction() {

    /**
     * The refresh indicator is hidden before reloading, and the tip card check runs again via
     * refreshNotes.
     */
    override fun onSyncFinished() {
        presenter.view.hideRefreshing()
        presenter.refreshNotes()
    }
}
