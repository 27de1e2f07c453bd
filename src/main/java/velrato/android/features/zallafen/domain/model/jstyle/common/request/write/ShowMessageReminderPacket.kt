/*
 * Builds one part of a message reminder. Each packet carries up to 12 message bytes, and the total
 * length is capped at two parts.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket
import velrato.android.logging.Logger

class ShowMessageReminderPacket(
    type: MessageReminderType,
    ordinal: Ordinal,
    message: String,
    totalMessageLength: Int
) : RequestPacket() {

    enum class Ordinal { FIRST, SECOND }

    var totalMessageLength = totalMessageLength
        private set
    var message = message
        private set

    val packet: Packet

    init {
        // Message text is cut to 12 characters, and the total length is capped at 24. For example,
        // a total of 30 is sent as 24, while smaller totals pass through unchanged.
        val maxLength = 12
        if (message.length > maxLength) {
            this.message = this.message.substring(0, maxLength)
        }

        if (totalMessageLength > (maxLength * 2)) {
            this.totalMessageLength = maxLength * 2
        }

        // Data layout: byte 0 is the type ID chosen by ordinal, byte 1 is the total length, and
        // bytes 2 to 13 hold the message, left zero-padded when shorter.
        val data = ByteArray(14)

        when (ordinal) {
            Ordinal.FIRST -> {
                data[0] = type.firstId
            }
            Ordinal.SECOND -> {
                data[0] = type.secondId
            }
        }

        data[1] = this.totalMessageLength.toByte()

        // Truncation counts characters, so non-ASCII text can encode to more than 12 bytes; only
        // the first 12 bytes are copied.
        val messageBytes = this.message.toByteArray()
        try {
            System.arraycopy(
                messageBytes,
                0,
                data,
                2,
                minOf(messageBytes.size, maxLength)
            )
        } catch (e: Exception) {
            Logger.logMessage("Unable to forward message : ${this.message}")
        }

        packet =
            Packet(buildPacket(messageCode = 0x4D, data = *data.copyOf(14)))
    }
}
