/*
 * Builds the read request for one day's activity using message code 7.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.read

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class GetActivityForDayPacket(daysAgo: Int) : RequestPacket() {

    /**
     * daysAgo is reduced to its low 8 bits, so 300 is sent as 44.
     */
    val packet = Packet(buildPacket(messageCode = 7, data = *byteArrayOf(daysAgo.toByte())))
}
