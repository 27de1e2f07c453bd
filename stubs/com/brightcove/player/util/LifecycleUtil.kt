// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.util

import android.content.res.Configuration
import android.os.Bundle
import com.brightcove.player.event.Component
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

/** Forwards the hosting activity's lifecycle to the player as events on its emitter. */
class LifecycleUtil(val baseVideoView: BaseVideoView) {

    private val emitter get() = baseVideoView.eventEmitter

    fun onCreate(savedInstanceState: Bundle?, component: Component) {
        emitter.emit(EventType.ACTIVITY_CREATED, mapOf("instanceState" to savedInstanceState, "component" to component))
    }

    fun onConfigurationChanged(configuration: Configuration) {
        emitter.emit(EventType.CONFIGURATION_CHANGED, mapOf("configuration" to configuration))
    }

    fun activityOnStart() = emitter.emit(EventType.ACTIVITY_STARTED)

    fun activityOnResume() = emitter.emit(EventType.ACTIVITY_RESUMED)

    fun onRestart() = emitter.emit(EventType.ACTIVITY_RESTARTED)

    fun activityOnPause() = emitter.emit(EventType.ACTIVITY_PAUSED)

    fun activityOnStop() {
        baseVideoView.pause()
        emitter.emit(EventType.ACTIVITY_STOPPED)
    }

    fun activityOnDestroy() {
        emitter.emit(EventType.ACTIVITY_DESTROYED)
        baseVideoView.stopPlayback()
    }

    fun activityOnSaveInstanceState(bundle: Bundle) {
        bundle.putInt("brightcovePlayheadPosition", baseVideoView.currentPosition)
        emitter.emit(EventType.ACTIVITY_SAVE_INSTANCE_STATE, mapOf("instanceState" to bundle))
    }
}
