/*
 * Builds the packet that sets the device's distance unit, carried as a single data byte under
 * message code 0x0F.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetDistanceUnitPacket(distanceUnit: DistanceUnit) : RequestPacket() {

    val packet: Packet

    init {
        // Only KM maps to 0. Every other DistanceUnit value is sent as 1.
        val distanceUnitDigit = if (distanceUnit == DistanceUnit.KM) {
            0
        } else {
            // Miles
            1
        }

        packet = Packet(buildPacket(messageCode = 0x0F, data = *byteArrayOf(distanceUnitDigit.toByte())))
    }

}
