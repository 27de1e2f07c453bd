/*
 * Sets the inherited increment picker up for the feet part of a height, labelling each value with
 * the short feet unit; the range runs from 4 to 7.
 */
package velrato.android.common.presentation.widget.picker.height

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.sportgooi.R

class HeightFeetPicker(context: Context, attrs: AttributeSet) : IncrementPicker(context, attrs) {
    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.length_imperial_feet_veryshort), Increment.wholeNumber()))
        minValue = 4
        maxValue = 7
    }
}
