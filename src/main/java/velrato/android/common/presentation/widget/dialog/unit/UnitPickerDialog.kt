/*
 * A picker dialog that labels increment values with a unit, building its formatter from unit and
 * increment when the dialog is created.
 */
package velrato.android.common.presentation.widget.dialog.unit

import android.content.Context
import android.os.Bundle

import velrato.android.common.presentation.widget.dialog.increment.IncrementPickerDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter

open class UnitPickerDialog(context: Context) : IncrementPickerDialog(context) {

    /**
     * Each new increment is also sent to the parent, so both copies stay equal.
     */
    override var increment: Increment = Increment.createDefault()
        set(value) {
            field = value
            super.increment = value
        }

    var unit: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set unit and increment before onCreate, because the formatter takes their values only
        // here.
        formatter = UnitIncrementFormatter(unit, increment)
        super.onCreate(savedInstanceState)
    }
}
