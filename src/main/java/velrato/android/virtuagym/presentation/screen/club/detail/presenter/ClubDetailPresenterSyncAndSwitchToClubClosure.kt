/*
 * Switches to the shown club: loads it through switchClub and, on success, updates the screen via
 * the switch subscription. Nothing happens without a loaded item.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter

import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess

class ClubDetailPresenterSyncAndSwitchToClubClosure(private val presenter: ClubDetailPresenter) : () -> Unit {

    override fun invoke() {
        presenter.clubDetailItem?.clubId?.let {
            val subscription = presenter.switchClub.loadClub(it)
                .ioToMainSingle()
                .subscribeOnSuccess(ClubDetailPresenterSwitchClubSubscription(presenter))

            presenter.subscriptions.add(subscription)
        }
    }
}
