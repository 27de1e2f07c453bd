/*
 * Runs one of two actions against a scanner dialog, chosen by kind: kind 0 turns Bluetooth off
 * through the dialog's enabler, and any other kind stops the scan and hides the dialog's progress
 * bar.
 */
package app.ble.scanner

import android.widget.ProgressBar
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog
import velrato.android.virtuagym.pro.sportgooi.R

class BleScannerDialogTask(
    val dialog: BLEDeviceScannerDialog,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Only the exact value 0 takes the first branch; every other value, negatives included,
        // stops scanning.
        when (kind) {
            0 -> {
                val defaultCode = BLEDeviceScannerDialog.defaultCode
                dialog.bluetoothEnabler.disableBluetooth()
            }
            else -> {
                val defaultCode = BLEDeviceScannerDialog.defaultCode
                // Scanning is stopped before the spinner is hidden.
                dialog.stopScanning()
                val bar = dialog.findViewById<ProgressBar>(R.id.progress)
                UIExtensionsUtils.hide(bar)
            }
        }
    }
}
