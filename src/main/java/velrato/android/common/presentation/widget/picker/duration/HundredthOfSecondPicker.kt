/*
 * Sets the inherited increment picker up for hundredths of a second, labelling each value with the
 * short hundredths unit after a space.
 */
package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * A number picker that expects hundredths of a second input with max value 99.
 */
class HundredthOfSecondPicker(context: Context, attrs: AttributeSet?) : IncrementPicker(context, attrs) {

    init {
        setFormatter(UnitIncrementFormatter(
            context.getString(R.string.duration_hundredth_seconds_veryshort),
            Increment.wholeNumber()
        ))
        // 99 is the largest two-digit value; the lower bound is left to the parent class.
        maxValue = 99
    }
}
