/*
 * Filters characters typed or pasted into a text field according to one of six InputFilterType
 * modes, keeping, dropping or case-converting each character. The Android text framework calls
 * filter with the incoming range of source. The filter rebuilds that range from the accepted
 * characters. It returns null when every character passes unchanged, so the edit is applied as is,
 * and returns the rebuilt text otherwise.
 */
package velrato.android.common.presentation.widget.edittext

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class CustomInputFilter(var inputFilterType: InputFilterType) : InputFilter {
    private val emailAllowedChars = arrayListOf(
        '!', '#', '$', '%', '&', '‘', '*', '+', '-', '/', '=', '?', '^', '_', '.', '{', '|', '}', '~', '@'
    )
    private val businessAllowedChars = arrayListOf(
        '!', '#', '$', '%', '&', '‘', '*', '+', '-', '/', '=', '?', '^', '_', '.', '{', '|', '}', '~', '@', ':', ';',
        ',', '.', '"', '\'', '(', ')', '£', '€'
    )
    private val clientNameAllowedChars = arrayListOf(
        '.', '-', '\'', '‘'
    )

    private val maxAsciiCode = 127

    /**
     * Only letters are limited to codes up to 127; digits, symbols and spaces pass regardless, so
     * 'é' fails but '€' passes.
     */
    private fun isWithinAscii(c: Char): Boolean {
        return !c.isLetter() || c.code <= maxAsciiCode
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val sb = StringBuilder(end - start)
        // stays true while every character is accepted without modification
        var unchanged = true

        for (i in start until end) {
            val char = source[i]
            val keepOriginal = when (inputFilterType) {
                // NO_EMOJI accepts exactly the same set as BUSINESS: letters, digits, space
                // characters and the business punctuation list.
                InputFilterType.NO_EMOJI -> char.isLetterOrDigit() || Character.isSpaceChar(char) || businessAllowedChars.contains(char)
                InputFilterType.ASCII -> isWithinAscii(char)
                InputFilterType.EMAIL -> isWithinAscii(char) && (char.isLetterOrDigit() || emailAllowedChars.contains(char))
                InputFilterType.BUSINESS -> (char.isLetterOrDigit() || Character.isSpaceChar(char) || businessAllowedChars.contains(char))
                InputFilterType.BUSINESS_CLIENT_NAME -> char.isLetterOrDigit() || Character.isSpaceChar(char) || clientNameAllowedChars.contains(char)
                // only allow numbers and letters, make everything uppercase
                InputFilterType.BANK_ACCOUNT -> isWithinAscii(char) && char.isLetterOrDigit()
            }
            if (keepOriginal) {
                var keepChar = char
                // BANK_ACCOUNT upper-cases and EMAIL lower-cases accepted letters, and either
                // change marks the result as modified; for example 'ab1' under BANK_ACCOUNT
                // becomes 'AB1'.
                if (inputFilterType == InputFilterType.BANK_ACCOUNT) {
                    if (keepChar.isLowerCase()) {
                        keepChar = keepChar.uppercaseChar()
                        unchanged = false
                    }
                }
                if (inputFilterType == InputFilterType.EMAIL && keepChar.isUpperCase()) {
                    keepChar = keepChar.lowercaseChar()
                    unchanged = false
                }
                sb.append(keepChar)
            } else {
                unchanged = false
            }
        }

        // Null tells the framework to keep the source untouched; when the source carries spans,
        // they are copied onto the filtered text.
        return if (unchanged) {
            null
        } else {
            if (source is Spanned) {
                val sp = SpannableString(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                sp
            } else {
                sb
            }
        }
    }
}
