package velrato.android.common.domain.encryption

/**
 * Hex encoding of bytes, two lowercase digits per byte.
 */
object HexUtils {

    private const val DIGITS = "0123456789abcdef"

    @JvmStatic
    fun convertToHex(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val value = b.toInt() and 0xff
            builder.append(DIGITS[value shr 4]).append(DIGITS[value and 0x0f])
        }
        return builder.toString()
    }

    /**
     * @throws IllegalArgumentException when the text is not an even number of hex digits.
     */
    @JvmStatic
    fun convertToByte(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Hex string has an odd length: ${hex.length}" }
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[i * 2], 16)
            val low = Character.digit(hex[i * 2 + 1], 16)
            require(high >= 0 && low >= 0) { "Not a hex digit at ${i * 2}" }
            ((high shl 4) or low).toByte()
        }
    }
}
