/*
 * Sets the inherited increment picker up for height, labelling values with the cm string and
 * limiting them to 30 through 250.
 */
package velrato.android.common.presentation.widget.picker.height

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.sportgooi.R

class HeightMetricPicker(context: Context, attributeSet: AttributeSet) :
    IncrementPicker(context, attributeSet) {
    init {
        setFormatter(UnitIncrementFormatter(context.getString(R.string.cm), Increment.wholeNumber()))
        minValue = 30
        maxValue = 250
        // The same increment is also handed to setIncrement, separately from the formatter.
        setIncrement(Increment.wholeNumber())
    }
}
