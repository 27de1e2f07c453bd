package velrato.android.features.zallafen.domain.model.jstyle.device.go

import velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDayBuilder

/**
 * Decodes the GO's reply to GetActivityForDayPacket (command 7). The reply comes in two packets,
 * told apart by byte 1 (0 and 1); both carry the day as BCD in bytes 2..4 (year since 2000,
 * month, day), like the detailed-activity reply. Packet 0 holds the total steps (bytes 5..7) and
 * the calories in hundredths of a kcal (bytes 11..13); packet 1 holds the distance in hundredths
 * of a km (bytes 5..7) and the active minutes (bytes 8..10). Values are 24-bit big-endian.
 */
class ZallaFenGoActivityForDayDecoder : ActivityForDayDecoder() {

    override fun decode(vararg packets: ByteArray): ActivityForDay? {
        // A reply without a valid first packet gives no day.
        val first = packets.firstOrNull { it.size >= 14 && it[1].toInt() == 0 } ?: return null
        val second = packets.firstOrNull { it.size >= 14 && it[1].toInt() == 1 }

        val builder = ActivityForDayBuilder()
        builder.year = 2000 + bcdToInt(first[2])
        // Calendar months are zero-based, so BCD 0x01 becomes 0.
        builder.month = bcdToInt(first[3]) - 1
        builder.dayOfMonth = bcdToInt(first[4])
        builder.totalSteps = readInt24(first, 5)
        builder.calories = readInt24(first, 11) / 100

        if (second != null) {
            builder.distanceInKm = readInt24(second, 5) / 100f
            builder.durationInMinutes = readInt24(second, 8)
        }

        // The day offset is not in the reply; the service sets it from the request it answers.
        return builder.build()
    }
}
