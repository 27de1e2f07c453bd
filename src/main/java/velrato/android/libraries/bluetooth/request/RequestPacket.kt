package velrato.android.libraries.bluetooth.request

abstract class RequestPacket {

    fun buildPacket(messageCode: Byte, vararg data: Byte): ByteArray {
        // Packets are always 16 bytes: code at 0, payload from 1, checksum at 15. More than 14
        // data bytes overwrite the checksum slot or throw.
        val packet = ByteArray(16)
        packet[0] = messageCode
        writeChecksum(packet)
        packet[0] = messageCode
        System.arraycopy(data, 0, packet, 1, data.size)
        // The checksum is computed again after the payload is copied, so it covers the code and
        // all data bytes.
        writeChecksum(packet)
        return packet
    }

    companion object {

        // Encodes a two-digit decimal value as packed BCD.
        @JvmStatic
        fun toBcd(value: Int): Byte {
            // Example: 42 becomes 0x42, with tens in the high nibble and ones in the low. Values
            // above 99 spill past the high nibble and are cut to the low 8 bits.
            return (value % 10 + ((value / 10.0).toInt() shl 4) and 0xFF).toByte()
        }

        // Sums all bytes but the last one and stores the low byte of the sum in the last position.
        private fun writeChecksum(packet: ByteArray) {
            var checksum = 0
            // Bytes are summed as signed values, but the low 8 bits match an unsigned sum.
            for (index in 0 until packet.size - 1) {
                val b = packet[index]
                checksum += b.toInt()
            }
            packet[15] = (checksum and 0xFF).toByte()
        }
    }
}
