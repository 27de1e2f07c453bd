/*
 * Turns a list of Bluetooth packets for one day into a single DetailedActivityForDay holding a
 * date and two sleep totals. Each packet carries BCD date bytes at indices 2 to 4, read through
 * the inherited bcdToInt. The first packet with a set date fixes the timestamp. Packets marked 'C'
 * in byte 0 and 0xFF in byte 6 each add 15 minutes to one of the two totals, and byte 5 chooses
 * which one.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder

import velrato.android.common.data.unit.Timestamp
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.DetailedActivityForDay
import velrato.android.libraries.bluetooth.model.Packet
import java.util.Calendar
import javax.inject.Inject

class DetailedActivityForDayDecoder @Inject constructor() : DataPacketDecoder<DetailedActivityForDay>() {

    /**
     * Every packet must hold at least 7 bytes, because indices 0 to 6 are read; a shorter packet
     * throws ArrayIndexOutOfBoundsException.
     */
    fun decodePackets(packets: List<Packet>): DetailedActivityForDay {
        // Calculate total sleep for the day
        var sleepMinutesFrom6PMYesterday = 0
        var sleepMinutesTill6PM = 0
        var timestamp: Timestamp? = null

        for (packet in packets) {
            val packetBytes = packet.bytes
            val action = packetBytes[0]

            // BCD byte 0x24 decodes as 2*10+4 = 24, which gives year 2024.
            val year = 2000 + bcdToInt(packetBytes[2])
            // Calendar months are zero-based, so BCD 0x03 (March) becomes 2.
            val month = bcdToInt(packetBytes[3]) - 1
            val day = bcdToInt(packetBytes[4])

            // Dates at the very start of 2000 are treated as not set
            val isValidDate = !(year == 2000 && month <= 0 && day <= 0)

            // Only the first packet with a valid date sets the timestamp, and later dates are
            // ignored. Only year, month and day are set on the Calendar, so the result keeps the
            // current time of day.
            if (isValidDate && timestamp == null) {
                val cal = Calendar.getInstance()
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, month)
                cal.set(Calendar.DAY_OF_MONTH, day)
                timestamp = Timestamp.fromMillis(cal.timeInMillis)
            }

            val sleepType = packetBytes[5]
            if (packetBytes[6] == 0xFF.toByte() && action == 'C'.toByte()) {
                // sleepType is compared as a signed byte, so only raw values 72 to 127 count
                // toward the from-6PM total; 0x50 (80) counts there, while 0x90 (-112) counts
                // toward the till-6PM total.
                if (sleepType >= 72) {
                    sleepMinutesFrom6PMYesterday += 15
                } else {
                    sleepMinutesTill6PM += 15
                }
            }
        }
        // If the list is empty or no packet had a valid date, timestamp stays null and the require
        // in DetailedActivityForDay throws IllegalArgumentException.
        return DetailedActivityForDay(timestamp, sleepMinutesTill6PM, sleepMinutesFrom6PMYesterday)
    }
}
