/*
 * Formats a string using only the first size array arguments.
 */
package app.data.rxmap

import java.util.Arrays

object FormatUtils {
    @JvmStatic
    fun formatString(args: Array<Any?>, size: Int, s: String, message: String): String {
        return String.format(s, *Arrays.copyOf(args, size))
    }
}
