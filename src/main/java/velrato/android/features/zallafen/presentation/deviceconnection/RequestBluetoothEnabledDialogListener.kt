/*
 * Records the Bluetooth-enable dialog result in the fragment's bluetoothEnableRequested flag: true
 * after OK, false after cancel. The settings-changed check reads this flag together with the
 * enabler state.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog

class RequestBluetoothEnabledDialogListener(
    private val fragment: DeviceConnectionBottomSheetFragment
) : RequestBluetoothEnabledDialog.Listener() {

    override fun onCancelClicked(dialog: Dialog?) {
        super.onCancelClicked(dialog)

        fragment.bluetoothEnableRequested = false
    }

    override fun onOkClicked(dialog: Dialog?) {
        super.onOkClicked(dialog)

        fragment.bluetoothEnableRequested = true
    }
}
