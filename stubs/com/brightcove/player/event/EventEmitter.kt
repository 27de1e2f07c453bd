// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.event

/**
 * Delivers events to the listeners registered for their type (or for [EventType.ANY]),
 * synchronously on the emitting thread. [on] returns a token that [off] takes back.
 */
open class EventEmitter {

    private class Registration(val token: Int, val type: String, val listener: EventListener, val once: Boolean)

    private val registrations = ArrayList<Registration>()
    private var nextToken = 1

    @Synchronized
    fun on(type: String, listener: EventListener): Int {
        val token = nextToken++
        registrations.add(Registration(token, type, listener, false))
        return token
    }

    @Synchronized
    fun once(type: String, listener: EventListener): Int {
        val token = nextToken++
        registrations.add(Registration(token, type, listener, true))
        return token
    }

    @Synchronized
    fun off(type: String, token: Int) {
        registrations.removeAll { it.type == type && it.token == token }
    }

    @Synchronized
    fun off() {
        registrations.clear()
    }

    fun emit(type: String) {
        emit(type, HashMap())
    }

    fun emit(type: String, properties: Map<String, Any?>) {
        val event = Event(type, HashMap(properties))
        val targets = synchronized(this) {
            val matching = registrations.filter { it.type == type || it.type == EventType.ANY }
            registrations.removeAll(matching.filter { it.once })
            matching
        }
        for (registration in targets) {
            registration.listener.processEvent(event)
        }
    }
}
