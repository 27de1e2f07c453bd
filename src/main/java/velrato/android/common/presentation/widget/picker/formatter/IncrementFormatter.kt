package velrato.android.common.presentation.widget.picker.formatter

import android.widget.NumberPicker
import velrato.android.common.data.Language
import velrato.android.common.presentation.widget.picker.Increment

/**
 * A value formatter that takes into account the scale value of the value that needs to be
 * formatted.
 */
open class IncrementFormatter(@JvmField val increment: Increment) : NumberPicker.Formatter {

    /**
     * The picker index is multiplied by the step before formatting, e.g. index 3 with step 0.5
     * formats 1.5 using the pattern.
     */
    override fun format(value: Int): String {
        val scaledValue = value * increment.increment
        // Formats with the app language's locale, so the decimal separator follows the chosen
        // language.
        return String.format(Language.getLocale(), increment.format, scaledValue)
    }
}
