/*
 * Handles a tap on the pause button: it logs the pause with the source "button", then stops the
 * player through the presenter.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.view.View

class ActivityPlayerActivityInitPauseButtonClosure(val activity: ActivityPlayerActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.presenter.playerPresenter.apply {
            trackPause("button")
            stopPlayer()
        }
    }
}
