/*
 * Paused render state that hides the loader and hides the still only when the definition is not
 * cardio without video, then fades the start/pause button in.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView

class ActivityVideoViewStatePaused : State {
    override fun render(view: IActivityVideoView, activityInfo: ActivityInfo) {
        logStateChange("showPausedState")
        view.hideLoader()
        if (!activityInfo.definition.isCardioWithoutVideo) {
            view.hideStill()
        }
        view.fadeInStartPauseButton()
    }
}
