/*
 * Contract for the video view's render states, where each implementation turns one state into a
 * sequence of view calls.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView

interface State {
    fun render(view: IActivityVideoView, activityInfo: ActivityInfo)
    /**
     * Logs twice: once tagged with the implementing class's simple name, and once under the
     * default tag as "Class : method".
     */
    fun logStateChange(methodName: String) {
        Logger.logWithTag(methodName, this::class.java.simpleName)
        Logger.logWithDefaultTag("${this::class.java.simpleName} : $methodName")
    }
}
