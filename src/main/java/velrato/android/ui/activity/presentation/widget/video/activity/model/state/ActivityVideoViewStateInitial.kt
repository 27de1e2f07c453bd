/*
 * Initial render state that hides the loader and shows the still image; the start/pause button
 * shows only for a definition with video or a cardio placeholder.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView

class ActivityVideoViewStateInitial : State {
    override fun render(view: IActivityVideoView, activityInfo: ActivityInfo) {
        logStateChange("showInitialState")
        view.hideLoader()
        view.showStillView()

        val age = activityInfo.definition
        // Because && short-circuits, the view is asked only when the definition is cardio without
        // video.
        val isCardioAndShouldShowPlaceholder = age.isCardioWithoutVideo && view.shouldShowCardioPlaceholder()
        if (!age.hasVideo() && !isCardioAndShouldShowPlaceholder) {
            view.hideStartPauseButton()
        } else {
            view.showStartPauseButton()
        }
    }
}
