/*
 * Runs one tick of the challenge detail countdown. It reads the presenter's current challenge and
 * either sends the formatted remaining time to the view, or stops the presenter's countdown once
 * time has run out or no challenge is loaded.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import java.util.concurrent.TimeUnit

// Shows the remaining time of the challenge, or stops the countdown once no time is left.
class ChallengeDetailPresenterStartRemainingTimeCountdownClosure(val presenter: ChallengeDetailPresenter) : () -> Unit {
    override operator fun invoke() {
        val challenge = presenter.challenge
        if (challenge != null) {
            val remainingSeconds = challenge.remainingSeconds
            // Zero seconds still counts as time left and is shown as a duration; only a negative
            // value such as -1 takes the no-time branch.
            if (remainingSeconds >= 0) {
                val duration = Duration(remainingSeconds, TimeUnit.SECONDS)
                presenter.view.showShareMessage(presenter.durationFormatter.format(duration, DurationFormatter.DurationFormat.TECHNICAL))
            } else {
                presenter.view.showNoTimeRemaining()
                presenter.view.showChallengeActions()
                presenter.stopRemainingTimeCountdown()
            }
        } else {
            // With no challenge loaded, the countdown stops without any change to the view.
            presenter.stopRemainingTimeCountdown()
        }
    }
}
