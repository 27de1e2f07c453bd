package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.view.View

/**
 * Click on the checkmark of the timeline: tells the timeline's listener.
 */
class ActivityPlayerTimelineViewInitCheckmarkClosure(private val timelineView: ActivityPlayerTimelineView) : (View) -> Unit {
    override fun invoke(view: View) {
        timelineView.listener?.onCheckmarkClicked()
    }
}
