/*
 * Rejects any edit that would leave the field outside a number of at most
 * maxDigitsBeforeDecimalPoint integer digits, one optional '.' or ',' separator, and at most
 * maxDigitsAfterDecimalPoint fractional digits.
 */
package velrato.android.common.presentation.widget.edittext

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter(var maxDigitsBeforeDecimalPoint: Int, var maxDigitsAfterDecimalPoint: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        val newDest = StringBuilder(dest).apply {
            replace(dStart, dEnd, source.subSequence(start, end).toString())
        }

        val digitsRegex =
            "(([0-9]{1})([0-9]{0," + (maxDigitsBeforeDecimalPoint - 1) + "})?)?([\\.,]{0,1})([0-9]{0," + maxDigitsAfterDecimalPoint + "})?"

        // null accepts the input as it is
        if (newDest.toString().matches(digitsRegex.toRegex())) {
            return null
        }

        // A rejected deletion returns the removed text so it stays in place, and a rejected
        // insertion returns an empty string. For example, with limits 2 and 2, typing '5' after
        // '12.34' is dropped.
        return if (source.isEmpty()) dest.subSequence(dStart, dEnd) else ""
    }
}
