// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.event

import android.util.Log

/** Logs every event of [emitter] under [tag] until [stop]; [verbose] adds the event properties. */
class EventLogger(private val emitter: EventEmitter, private val verbose: Boolean, private val tag: String) {

    private var token: Int? = emitter.on(EventType.ANY) { event ->
        if (verbose) Log.v(tag, event.toString()) else Log.v(tag, event.getType())
    }

    fun stop() {
        token?.let { emitter.off(EventType.ANY, it) }
        token = null
    }
}
