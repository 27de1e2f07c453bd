/*
 * Forwards a button click in the date picker dialog to its listener, passing the dialog. Kind 0
 * means OK and any other kind means cancel; a null listener drops the click.
 */
package app.datepicker

import android.view.View
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog

class DatePickerClickListener
    (private val dialog: DatePickerDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.listener?.onOkClicked(dialog)
            }
            else -> {
                dialog.listener?.onCancelClicked(dialog)
            }
        }
    }
}
