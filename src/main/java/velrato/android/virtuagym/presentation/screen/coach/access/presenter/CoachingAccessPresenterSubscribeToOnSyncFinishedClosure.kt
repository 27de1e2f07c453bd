/*
 * Sync-finished action that hands control to the presenter's onLoggedIn, which picks home or the
 * no-coach error.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction

class CoachingAccessPresenterSubscribeToOnSyncFinishedClosure(val presenter: CoachingAccessPresenter) : OnSyncFinishedAction() {

    override fun onSyncFinished() {
        presenter.onLoggedIn()
    }
}
