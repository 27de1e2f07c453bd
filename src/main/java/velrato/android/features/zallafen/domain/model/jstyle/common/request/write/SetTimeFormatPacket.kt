/*
 * Builds the packet that switches the device clock between 12-hour and 24-hour display, using
 * message code 0x37.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class SetTimeFormatPacket(timeFormat: TimeFormat) : RequestPacket() {

    enum class TimeFormat(val timeValue: Int) {

        T_12_HOUR(0),
        T_24_HOUR(1);

        /**
         * The byte placed in the packet: 0 for 12-hour, 1 for 24-hour.
         */
        val value: Byte
            get() = timeValue.toByte()
    }

    val packet = Packet(buildPacket(messageCode = 0x37, data = *byteArrayOf(timeFormat.value)))
}
