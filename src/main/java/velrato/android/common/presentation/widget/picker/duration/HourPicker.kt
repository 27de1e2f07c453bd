/*
 * Sets the inherited increment picker up for hours: each value is shown as the formatted number, a
 * space and the short hours label.
 */
package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * A number picker that expects hours input with max value 23.
 */
class HourPicker(context: Context, attrs: AttributeSet?) : IncrementPicker(context, attrs) {

    init {
        setFormatter(UnitIncrementFormatter(
            context.getString(R.string.duration_hours_veryshort),
            Increment.wholeNumber()
        ))
        // Only the upper bound is set; the lower bound is left to the parent class.
        maxValue = 23
    }
}
