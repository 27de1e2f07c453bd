/*
 * Shows an info prompt saying Bluetooth could not be enabled, with a default listener, set at
 * construction, that opens the system Bluetooth settings on OK and cancels the dialog on Cancel.
 */
package velrato.android.common.presentation.widget.dialog.bluetooth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.pro.sportgooi.R

class RequestBluetoothEnabledDialog(context: Context) : PromptDialog(
    context, R.string.info, R.string.bluetooth_enabling_failed
) {

    init {
        setListener(Listener())
    }

    open class Listener : OkCancelDialog.Listener {

        override fun onOkClicked(dialog: Dialog?) {
            val i = Intent()
            i.action = Settings.ACTION_BLUETOOTH_SETTINGS
            // OK needs the dialog passed in, because its context starts the settings activity
            // before the dialog is dismissed.
            dialog!!.context.startActivity(i)
            dialog.dismiss()
        }

        override fun onCancelClicked(dialog: Dialog?) {
            dialog?.cancel()
        }
    }
}
