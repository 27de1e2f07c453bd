/*
 * Runs one of two actions against the Onyx SE scanner dialog, chosen by kind: kind 0 turns
 * Bluetooth off through the dialog's enabler, and any other kind stops the scan and then hides the
 * dialog's progress bar.
 */
package app.ble.scanner

import android.widget.ProgressBar
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.OnyxSeDeviceScannerDialog
import velrato.android.virtuagym.pro.sportgooi.R

class OnyxSeBleScannerDialogTask(
    val dialog: OnyxSeDeviceScannerDialog,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Only the exact value 0 disables Bluetooth; any other value goes to the stop-and-hide
        // branch.
        when (kind) {
            0 -> {
                val initialValue = OnyxSeDeviceScannerDialog.initialValue
                dialog.bluetoothEnabler.disableBluetooth()
            }
            else -> {
                val initialValue = OnyxSeDeviceScannerDialog.initialValue
                dialog.stopScanning()
                val bar = dialog.findViewById<ProgressBar>(R.id.progress)
                UIExtensionsUtils.hide(bar)
            }
        }
    }
}
