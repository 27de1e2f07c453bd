package listeners

import android.content.DialogInterface
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.ZallaFenConnectionOverviewPresenter

/**
 * Dismiss listener of the device scanner dialogs on the connection overview: closing a scanner
 * dialog, however it is closed, ends its Bluetooth scan. Kind 0 is the ONYX SE scanner dialog, any
 * other kind the generic BLE scanner dialog.
 */
class DismissListener(private val presenter: ZallaFenConnectionOverviewPresenter, private val kind: Int) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> presenter.onyxSeScannerDialog.stopScanning()
            else -> presenter.scannerDialog.stopScanning()
        }
    }
}
