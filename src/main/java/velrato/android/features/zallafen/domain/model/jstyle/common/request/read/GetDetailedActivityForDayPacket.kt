/*
 * Builds the read request for one day's detailed activity using message code 67.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.read

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class GetDetailedActivityForDayPacket(daysAgo: Int) : RequestPacket() {

    /**
     * As with the summary request, only the low 8 bits of daysAgo are sent.
     */
    val packet = Packet(buildPacket(messageCode = 67, data = *byteArrayOf(daysAgo.toByte())))
}
