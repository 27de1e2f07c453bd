/*
 * Handles a tap on the player's done button. While the controller is playing, it records a skip,
 * stops the running item, moves the playlist on and resets the rest progress display. When nothing
 * is playing, the tap does nothing.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.view.View
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlaylistItem

class ActivityPlayerActivityInitDoneButtonClosure(val activity: ActivityPlayerActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.presenter.playerPresenter.apply {
            if (activityPlayerController.playing) {
                analyticsInteractor.trackAction(AnalyticsEvent.ACTION_PLAYER_SKIP)
                // Skipping stops the running item and moves on; advancing marks it done.
                activityPlayerController.stopPlayback()
                activityPlayerController.advancePlaylist()

                // This runs after advancing, so it tests the item just moved to: a rest item
                // starts the bar at 0 with style 8, and any other item fills it to 100 with style
                // 7.
                if (playlist.currentItem is ActivityRestPlaylistItem) {
                    view.showRestProgress(0f, 8)
                } else {
                    view.showRestProgress(100f, 7)
                }
            }
        }
    }
}
