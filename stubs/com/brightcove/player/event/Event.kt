// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.event

/** One player event: its type and the properties it carries. */
open class Event(private val type: String, @JvmField val properties: MutableMap<String, Any?> = HashMap()) {

    fun getType(): String = type

    /** The integer property under [key]; fails when the event does not carry one. */
    fun getIntegerProperty(key: String): Int = (properties[key] as Number).toInt()

    fun getStringProperty(key: String): String? = properties[key] as String?

    override fun toString(): String = "Event(type=$type, properties=$properties)"
}
