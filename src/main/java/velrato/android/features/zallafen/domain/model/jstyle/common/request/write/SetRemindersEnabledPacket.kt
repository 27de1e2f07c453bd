package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket

/**
 * Switches the wristband's message reminders on, so the call and WhatsApp reminders that
 * ShowMessageReminderPacket forwards are displayed. Uses the reminder command 0x4D, like the show
 * and hide packets, with 0x0F as the enable flag.
 */
class SetRemindersEnabledPacket : RequestPacket() {

    val packet = Packet(buildPacket(messageCode = 0x4D, data = *byteArrayOf(0x0F)))
}
