package velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder

/**
 * Base for decoders of device packets; T is the result type.
 */
abstract class DataPacketDecoder<out T> {

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun decode(vararg packets: ByteArray): T? = null

    // Reads an unsigned big-endian 24-bit value starting at the given offset
    fun readInt24(packet: ByteArray, offset: Int): Int {
        return (packet[offset].toInt() and 0xff shl 16) +
                (packet[offset + 1].toInt() and 0xff shl 8) +
                (packet[offset + 2].toInt() and 0xff)
    }

    companion object {
        // Decodes a binary-coded decimal byte
        @JvmStatic
        fun bcdToInt(b: Byte): Int {
            // Each nibble holds one decimal digit, so 0x42 decodes to 42.
            return ((b.toInt() and 0xff and 0xf0) shr 4) * 10 + (b.toInt() and 0xff and 0xf)
        }
    }
}
