// Stand-in for the Brightcove cast plugin (com.brightcove.cast), which no registry serves here.
package com.brightcove.cast

import android.content.Context
import com.brightcove.player.event.EventEmitter

/**
 * Joins a player's event emitter to Google Cast. Without the plugin no media is handed to a cast
 * device: the component only keeps its settings and announces itself on the emitter.
 */
class GoogleCastComponent private constructor(
    val eventEmitter: EventEmitter,
    val context: Context,
    val autoPlay: Boolean
) {

    class Builder(private val eventEmitter: EventEmitter, private val context: Context) {
        /** Whether casting starts playback at once (name as the app's minified code reads it). */
        @JvmField
        var c: Boolean = false

        fun build(): GoogleCastComponent {
            val component = GoogleCastComponent(eventEmitter, context, c)
            eventEmitter.emit("castComponentCreated", mapOf("autoPlay" to c))
            return component
        }
    }
}
