/*
 * Forwards a button click to the dialog's listener: mode 0 reports cancel and any other mode
 * reports ok, each passing the dialog itself.
 */
package ui.dialog.listeners

import android.view.View
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

internal class OkCancelDialogClickListener(private val dialog: OkCancelDialog, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (this.mode){
             0 -> {
                // When no listener is set, the click does nothing.
                val listener = this.dialog.listener
                listener?.onCancelClicked(this.dialog)
             }
            else -> {
                val listener = this.dialog.listener
                listener?.onOkClicked(this.dialog)
            }

        }
    }

}
