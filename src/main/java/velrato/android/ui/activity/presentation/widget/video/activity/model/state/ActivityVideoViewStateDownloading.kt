/*
 * Rendering state that shows the loader and hides both the still image and the start/pause button,
 * after logging the change through State's shared helper.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView

class ActivityVideoViewStateDownloading : State {
    override fun render(view: IActivityVideoView, activityInfo: ActivityInfo) {
        logStateChange("showDownloadingState")
        view.showLoader()
        view.hideStill()
        view.hideStartPauseButton()
    }
}
