/*
 * Listens to the player countdown. Each tick switches the activity to progress style 2 and shows
 * the tick as a percentage, and the finish callback makes the presenter show the current playlist
 * item.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown

class ActivityPlayerActivityInitPlayerCountdownClosure(val activity: ActivityPlayerActivity) :
    ActivityPlayerCountdown.Listener {
    override fun onCountdownStarted() {}

    override fun onCountdownTick(totalSeconds: Int, currentSecond: Int) {
        activity.setProgressStyle(2)
        val total = totalSeconds.toFloat()
        // This reduces to currentSecond / totalSeconds * 100. For example, 10 total seconds at
        // second 3 gives (1 - 7/10) * 100 = 30.
        activity.setProgress((1 - (total - currentSecond) / total) * 100)
    }

    override fun onCountdownFinished() {
        activity.presenter.playerPresenter.showCurrentItem()
    }
}
