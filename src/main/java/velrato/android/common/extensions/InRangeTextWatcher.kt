/*
 * Reports after each edit whether the text parses as a whole number inside range, through a
 * replaceable callback that by default does nothing.
 */
package velrato.android.common.extensions

import android.text.Editable
import android.text.TextWatcher

class InRangeTextWatcher(val range: IntRange) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Empty text, a non-integer or a number past Int range throws here and is skipped, so
            // no callback fires.
            try {
                val value = Integer.parseInt(s.toString())
                onInRangeChanged(range.contains(value))
            } catch (ignore: java.lang.NumberFormatException) { }
        }
    }

    var onInRangeChanged: (Boolean) -> Unit = OnInRangeChanged

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
}
