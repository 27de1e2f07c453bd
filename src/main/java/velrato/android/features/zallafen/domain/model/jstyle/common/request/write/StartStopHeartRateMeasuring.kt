/*
 * Builds the packet that starts or stops heart rate measurement, sending 1 to start and 0 to stop
 * under message code 0x19.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class StartStopHeartRateMeasuring(start: Boolean) : RequestPacket() {

    val packet = Packet(
        buildPacket(messageCode = 0x19, data = *byteArrayOf((if (start) {
            1
        } else {
            0
        }).toByte()))
    )
}
