/*
 * Shows a prompt asking the user to turn on location: confirming opens the system location
 * settings screen and dismisses the dialog, while cancelling cancels it.
 */
package velrato.android.common.presentation.widget.dialog.location

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.prompt.PromptDialog
import velrato.android.virtuagym.pro.sportgooi.R

class RequestLocationEnabledDialog(context: Context) : PromptDialog(context, R.string.enable_location, R.string.request_location) {

    init {
        setListener(Listener())
    }

    open class Listener : OkCancelDialog.Listener {

        /**
         * Starts the settings activity from the dialog's own context; a null dialog throws here.
         */
        override fun onOkClicked(dialog: Dialog?) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            dialog!!.context.startActivity(intent)
            dialog.dismiss()
        }

        override fun onCancelClicked(dialog: Dialog?) {
            // Unlike dismiss, cancel also notifies any cancel listener set on the dialog.
            dialog?.cancel()
        }
    }

}
