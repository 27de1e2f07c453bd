package velrato.android.features.zallafen.domain.model.jstyle.common.service

import velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder
import velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder.DetailedActivityForDayDecoder
import velrato.android.libraries.bluetooth.model.Packet
import javax.inject.Inject

/**
 * Collects the reply packets of one request and decodes them. A JStyle reply can span several
 * packets that all start with the request's command byte (the sleep details of a day come as one
 * packet per slot), so packets are gathered until [flush] decodes them and publishes the result
 * on the bus.
 */
class PacketReceiver @Inject constructor() {

    @Inject lateinit var activityForDayDecoder: ActivityForDayDecoder
    @Inject lateinit var detailedActivityForDayDecoder: DetailedActivityForDayDecoder
    @Inject lateinit var bus: JStyleServiceBus

    private val packets = mutableListOf<Packet>()

    /**
     * Command byte of the packets gathered so far, or null when none are waiting.
     */
    val commandType: Int?
        get() = packets.firstOrNull()?.firstByte?.toInt()?.and(0xFF)

    val hasPackets: Boolean
        get() = packets.isNotEmpty()

    fun receive(packet: Packet) {
        bus.notifyPacketReceived(packet)
        packets.add(packet)
    }

    /**
     * Decodes the gathered reply and starts a new one. Returns the decoded ActivityForDay or
     * DetailedActivityForDay (also published on the bus), or null for replies that carry no data
     * (acknowledgements of settings) or could not be decoded.
     */
    fun flush(): Any? {
        val reply = packets.toList()
        packets.clear()
        if (reply.isEmpty()) {
            return null
        }
        return when (reply.first().firstByte.toInt() and 0xFF) {
            COMMAND_ACTIVITY_FOR_DAY -> {
                activityForDayDecoder.decode(*reply.map { it.bytes }.toTypedArray())
                        ?.also { bus.saveActivityForDay(it) }
            }
            COMMAND_DETAILED_ACTIVITY_FOR_DAY -> {
                try {
                    detailedActivityForDayDecoder.decodePackets(reply).also { bus.saveDetailedActivityForDay(it) }
                } catch (e: IllegalArgumentException) {
                    // A day without a valid date carries nothing to store.
                    null
                }
            }
            else -> null
        }
    }

    fun clear() {
        packets.clear()
    }

    companion object {
        const val COMMAND_ACTIVITY_FOR_DAY = 0x07
        const val COMMAND_DETAILED_ACTIVITY_FOR_DAY = 0x43
    }
}
