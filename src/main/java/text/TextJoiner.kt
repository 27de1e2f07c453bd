/*
 * Joins two strings around a separator through StringConcatenator.concatThree and returns a
 * String.
 */
package text

import text.builder.StringConcatenator

object TextJoiner {
    /** first + separator + second. */
    @JvmStatic
    fun concat(first: String, separator: String, second: String): String =
        StringConcatenator.concatThree(first, separator, second).toString()
}
