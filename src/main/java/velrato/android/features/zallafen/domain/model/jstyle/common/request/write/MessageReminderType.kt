/*
 * Pairs each reminder kind with the two IDs ShowMessageReminderPacket writes into data[0].
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

/**
 * firstId is used for Ordinal.FIRST and secondId for Ordinal.SECOND.
 */
enum class MessageReminderType(val firstId: Byte, val secondId: Byte) {
    CALL(0x00, 0x10),
    WHATSAPP(0x04, 0x14)
}
