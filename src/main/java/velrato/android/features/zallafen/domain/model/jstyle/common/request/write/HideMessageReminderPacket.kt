/*
 * Builds the packet that clears a message reminder from the device.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

class HideMessageReminderPacket : RequestPacket() {

    /**
     * Passes 0x4D, the message code ShowMessageReminderPacket also uses, followed by 0x07.
     */
    val packet = Packet(buildPacket(0x4D, 0x07))
}
