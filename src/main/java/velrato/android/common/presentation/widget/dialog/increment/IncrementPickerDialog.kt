/*
 * Shows a dialog holding a single IncrementPicker whose range, step, formatter and starting value
 * come from the public properties and setValue. Callers set these before the content is built, and
 * setupContent copies them into the picker. getValue reads the picker's current input rather than
 * the stored value.
 */
package velrato.android.common.presentation.widget.dialog.increment

import android.content.Context
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.IncrementFormatter
import velrato.android.virtuagym.pro.sportgooi.R

open class IncrementPickerDialog(context: Context) : OkCancelDialog(context), ValueFloatDialog {

    lateinit var incrementPicker: IncrementPicker
    var minValue = 0
    var maxValue = 0
    open var increment: Increment = Increment.createDefault()
    var formatter: IncrementFormatter? = null
    /**
     * Holds the starting value only; it reaches the picker in setupContent, so setting it
     * afterwards does not move the picker.
     */
    private var value: Float = 0F

    override fun setValue(value: Float) {
        this.value = value
    }

    /**
     * incrementPicker is lateinit, so this throws until setupContent has run.
     */
    override fun getValue(): Float {
        return incrementPicker.inputValue
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.single_unit_picker
    }

    override fun setupContent() {
        incrementPicker = findViewById(R.id.number_picker)
        incrementPicker.minValue = minValue
        incrementPicker.maxValue = maxValue
        incrementPicker.setIncrement(increment)
        // Without a custom formatter, a default one is built from the current increment.
        if (formatter != null) {
            incrementPicker.setFormatter(formatter!!)
        } else {
            incrementPicker.setFormatter(IncrementFormatter(increment))
        }
        incrementPicker.resizePickerToContent()
        // The value is applied after the min and max limits have been set on the picker.
        incrementPicker.setValue(value)
        incrementPicker.hideKeyboard()
    }
}
