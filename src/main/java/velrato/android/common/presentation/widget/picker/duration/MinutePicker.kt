/*
 * Sets the inherited increment picker up for minutes, showing each value with a space and the
 * short minutes label.
 */
package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.sportgooi.R

class MinutePicker(context: Context, attrs: AttributeSet?) : IncrementPicker(context, attrs) {

    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.duration_minutes_veryshort), Increment.wholeNumber()))
        // Only the upper bound is set; the lower bound is left to the parent class.
        maxValue = 59
    }
}
