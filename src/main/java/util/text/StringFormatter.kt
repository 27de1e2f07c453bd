package util.text

import java.util.Locale

object StringFormatter {
    // Only the first [count] arguments are used; missing ones are passed as null.
    fun format(args: Array<out Any?>, count: Int, loc: Locale, format: String, message: String): String {
        // copyOf pads with nulls when count exceeds args.size and truncates when smaller; a
        // negative count throws.
        return String.format(loc, format, *java.util.Arrays.copyOf(args, count))
    }
}
