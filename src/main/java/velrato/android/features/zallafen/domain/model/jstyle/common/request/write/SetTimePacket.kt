/*
 * Builds a time-sync packet from the current moment, read from Calendar in the default time zone.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.request.write

import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.libraries.bluetooth.request.RequestPacket
import java.util.Calendar

class SetTimePacket : RequestPacket() {

    val packet: Packet

    init {

        // All six fields come from one Calendar instance, so they describe the same instant.
        // Because also is inline and runs once, packet can be assigned inside it.
        Calendar.getInstance().also { calendar ->
            val year = toBcd(calendar.get(Calendar.YEAR) - 2000)
            // Calendar.MONTH counts from 0, so adding 1 turns January into 1.
            val month = toBcd(calendar.get(Calendar.MONTH) + 1)
            val day = toBcd(calendar.get(Calendar.DAY_OF_MONTH))
            val hour = toBcd(calendar.get(Calendar.HOUR_OF_DAY))
            val minute = toBcd(calendar.get(Calendar.MINUTE))
            val second = toBcd(calendar.get(Calendar.SECOND))

            packet = Packet(
                buildPacket(
                    messageCode = 0x01,
                    data = *byteArrayOf(
                        year.toByte(),
                        month.toByte(),
                        day.toByte(),
                        hour.toByte(),
                        minute.toByte(),
                        second.toByte()
                    )
                )
            )
        }
    }
}
