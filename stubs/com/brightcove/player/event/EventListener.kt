// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.event

/** Receives the events that an [EventEmitter] emits for the types it was registered on. */
fun interface EventListener {
    fun processEvent(event: Event)
}
