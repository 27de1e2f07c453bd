/*
 * Converts between ints and bytes in big-endian order, four bytes per int, and reinterprets bytes
 * as floats through their int bit patterns. bytesToFloats builds on bytesToInts, and
 * intListToBytes builds on intsToBytes.
 */
package velrato.android.common.domain.util

import okhttp3.internal.and

/**
 * A collection of bit fiddling functions.
 */
object BitFiddling {

    /**
     * A null list gives null; otherwise the list is copied into an IntArray first.
     */
    fun intListToBytes(list: List<Int>?): ByteArray? {
        if (list == null) return null
        val ar = IntArray(list.size)
        for (i in list.indices) {
            ar[i] = list[i]
        }
        return intsToBytes(ar)
    }

    /**
     * Converts an integer array to a byte array.
     */
    fun intsToBytes(ints: IntArray?): ByteArray? {
        // Throws on a null array, unlike the other methods; e.g. 0x01020304 becomes bytes 1, 2, 3,
        // 4.
        val bytes = ByteArray(ints!!.size shl 2)
        var i = 0
        while (i < ints.size) {
            val offset = i shl 2
            bytes[offset] = (ints[i] ushr 24).toByte()
            bytes[offset + 1] = (ints[i] ushr 16).toByte()
            bytes[offset + 2] = (ints[i] ushr 8).toByte()
            bytes[offset + 3] = ints[i].toByte()
            i++
        }
        return bytes
    }

    /**
     * Converts a byte array to a float array.
     */
    fun bytesToFloats(bytes: ByteArray?): FloatArray {
        if (bytes == null) return FloatArray(0)
        val ints = bytesToInts(bytes)
        val floats = FloatArray(ints.size)
        for (i in ints.indices) {
            // Reinterprets the IEEE 754 bits, so 0x3F800000 gives 1.0f.
            floats[i] = java.lang.Float.intBitsToFloat(ints[i])
        }
        return floats
    }

    /**
     * Converts a byte array to an integer array.
     */
    fun bytesToInts(bytes: ByteArray?): IntArray {
        if (bytes == null) return IntArray(0)
        // Trailing bytes past a multiple of four are dropped; 7 bytes give one int.
        val ints = IntArray(bytes.size / 4)
        for (i in ints.indices) {
            val i4 = i shl 2
            // Masking with 0xff stops sign extension, so byte -1 adds 0xff rather than 0xffffffff.
            ints[i] = (bytes[i4] and 0xff) shl 24 or
                    ((bytes[i4 + 1] and 0xff) shl 16) or
                    ((bytes[i4 + 2] and 0xff) shl 8) or
                    (bytes[i4 + 3] and 0xff)
        }
        return ints
    }
}
