/*
 * A callback for a chosen club. It queues a club sync with default settings through the presenter,
 * then finishes the current activity. The Club argument itself is not read.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.presenter

import velrato.android.common.domain.model.club.Club
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType

class ClubSwitcherPresenterSwitchClubClosure(private val presenter: ClubSwitcherPresenter) : (Club) -> Unit {
    override fun invoke(club: Club) {
        presenter.syncWorkerManager.enqueueSyncWithDefaults(FitnessSyncWorkerType.CLUB_SYNC.type)
        presenter.navigator.finishActivity()
    }

}
