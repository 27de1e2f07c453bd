/*
 * Playing render state with the same steps as Paused, except that the start/pause button fades
 * out; a cardio definition without video keeps its still visible.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView

class ActivityVideoViewStatePlaying : State {
    override fun render(view: IActivityVideoView, activityInfo: ActivityInfo) {
        logStateChange("showPlayingState")
        view.hideLoader()
        if (!activityInfo.definition.isCardioWithoutVideo) {
            view.hideStill()
        }
        view.fadeOutStartPauseButton()
    }
}
