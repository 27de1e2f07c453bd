/*
 * Runs once the sync finishes. It takes the coach's first club id, switches to that club and syncs
 * it if it differs from the current club, then ends registration or shows the error on the main
 * thread.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.common.extensions.ioToMainSingle
import rx.Single

class RegisterNewCoachPresenterSubscribeToOnSyncFinishedClosure(val presenter: RegisterNewCoachPresenter) :
    OnSyncFinishedAction() {

    override fun onSyncFinished() {
        // Needs at least one coach club id; with an empty list the !! throws a
        // NullPointerException.
        val clubId = presenter.userDetails.coachClubIds.firstOrNull()!!

        // Switch to the coach's club first if it is not the current one
        val action = if (presenter.userDetails.clubId != clubId) {
            presenter.switchClubCoach.switchAndSyncClub(clubId)
        } else {
            // Wrapping the id lets both branches yield a Single that completes the same way.
            Single.just(clubId)
        }

        presenter.subscriptions.add(
            action.ioToMainSingle().subscribe(
                { RegisterNewCoachPresenter.finishRegistration(presenter) },
                { presenter.showError(it.message) }))
    }

}
