package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter

import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerResultsAdapter
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.DeviceItem

/**
 * Picks a result of the OnyxSe scanner dialog: the dialog closes and the result is bonded to
 * [device].
 */
class OnyxSeScannerDeviceListener(
    private val presenter: ZallaFenConnectionOverviewPresenter,
    private val device: ZallaFenDevice
) : BLEDeviceScannerResultsAdapter.Listener {

    override fun onDeviceSelected(deviceItem: DeviceItem) {
        presenter.onyxSeScannerDialog.dismiss()
        presenter.onScanResultSelected(device, deviceItem)
    }
}
