/*
 * Sets the inherited increment picker up for the inch part of a height, labelling values with the
 * short inch unit; 0 to 11 covers every inch below one foot.
 */
package velrato.android.common.presentation.widget.picker.height

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.sportgooi.R

class HeightInchPicker(context: Context, attrs: AttributeSet) : IncrementPicker(context, attrs) {
    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.length_imperial_inch_veryshort), Increment.wholeNumber()))
        minValue = 0
        maxValue = 11
    }
}
