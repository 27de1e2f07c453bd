/*
 * Handles Brightcove player events for BrightcovePlayerActivity, choosing by mode: mode 0 copies
 * the event's requestedOrientation property to the activity, and every other mode stops its event
 * logger, if one is set.
 */
package app.player

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import velrato.android.features.vod.presentation.screen.detail.view.BrightcovePlayerActivity

class BrightcoveEventListener(
    val activity: BrightcovePlayerActivity,
    val mode: Int,
) : EventListener {

    override fun processEvent(event: Event) {
        when (mode) {
            0 -> activity.requestedOrientation = event.getIntegerProperty("requestedOrientation")
            else -> activity.eventLogger?.stop()
        }
    }
}
