/*
 * Runs when a coach client sync finishes: hides the refresh indicator, then refreshNotes re-checks
 * the tip card and reloads; presenter.view must be set.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter

import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction

class NoteOverviewPresenterSubscribeToSyncEventsClosure(val presenter: NoteOverviewPresenter) :
    CoachClientSyncFinishedAction() {

    override fun onSyncFinished() {
        presenter.view.hideRefreshing()
        presenter.refreshNotes()
    }
}
