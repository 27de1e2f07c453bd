package coachclubswitcher

import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter
import rx.functions.Action1

// branch 0 handles a completed club switch, any other branch a failed one
public class ClubSwitcherAction(
    public val presenter: CoachClubSwitcherPresenter,
    public val branch: Int
) : Action1<Any?> {
    /**
     * Any nonzero branch is treated as the failure path, so only the failure path clears
     * switchInProgress; the success path leaves it as set.
     */
    override fun call(e: Any?) {
        when (branch) {
            0 -> {
                presenter.view.closeWithSuccess()
                presenter.view.hideLoading()
            }
            else -> {
                presenter.switchInProgress = false
                presenter.view.hideLoading()
                presenter.view.showSwitchError()
            }
        }
    }
}
