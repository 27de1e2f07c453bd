/*
 * Builds the packet that turns real-time heart rate mode on or off, sending 1 for on and 0 for off
 * under message code 0x2C.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class TurnOnOffRealTimeHeartRateMode(on: Boolean) : RequestPacket() {

    val packet = Packet(
        buildPacket(
            messageCode = 0x2C,
            data = *byteArrayOf((if (on) {
                1
            } else {
                0
            }).toByte())
        )
    )
}
