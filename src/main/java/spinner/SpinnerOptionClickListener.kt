/*
 * Handles a button in a multi-select spinner's dialog. Code 0 passes the option click to the
 * spinner's static handler. Any other code resets the shown label to the default, notifies the
 * listener, and copies the current checked states over the saved ones, which must be at least as
 * long.
 */
package spinner

import android.content.DialogInterface

import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner

class SpinnerOptionClickListener(val spinner: MultiSelectSpinner, val function: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (function) {
            0 -> MultiSelectSpinner.onOptionClick(spinner, dialog, which)
            else -> {
                spinner.simpleAdapter.clear()
                spinner.listener?.onSelectionChanged()
                spinner.simpleAdapter.add(spinner.defaultLabel)
                System.arraycopy(
                    spinner.checkedItems,
                    0,
                    spinner.savedCheckedItems,
                    0,
                    spinner.checkedItems.size
                )
            }
        }
    }
}
