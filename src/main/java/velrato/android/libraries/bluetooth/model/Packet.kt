/*
 * Wraps raw bytes; toString prints each unsigned after a space, so byte -1 appears as " 255".
 */
package velrato.android.libraries.bluetooth.model

class Packet(val bytes: ByteArray) {

    val firstByte: Byte
        get() = bytes[0]

    override fun toString(): String {
        var string = ""
        for (byte in this.bytes) {
            string += " " + (byte.toInt() and 0xFF) + ""
        }
        return string
    }
}
