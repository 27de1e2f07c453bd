package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter

import rx.functions.Action1
import velrato.android.common.presentation.permission.PermissionResult
import android.content.Context
import app.actions.MultiActionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.ZallaFenBus
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionOverviewModel
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.DeviceItem
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.OnyxSeDeviceScannerDialog
import javax.inject.Inject

/**
 * The ZallaFen part of the connection overview: connecting a device starts a Bluetooth scan, which
 * needs the location permission; the chosen scan result is then bonded to the device.
 */
class ZallaFenConnectionOverviewPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var model: ZallaFenConnectionOverviewModel
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var zallaFenBus: ZallaFenBus
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var context: Context

    /**
     * Set by the connection overview screen before any device can be clicked.
     */
    lateinit var view: ConnectionOverviewPresenter.View

    /**
     * The scanner dialogs of the last scan; set when the scan starts (see MultiActionHandler).
     */
    lateinit var scannerDialog: BLEDeviceScannerDialog
    lateinit var onyxSeScannerDialog: OnyxSeDeviceScannerDialog

    /**
     * Asks for the location permission that Bluetooth scanning needs; once it is granted the
     * scanner dialog for the device's model is shown, otherwise an explanation.
     */
    fun onDeviceClicked(device: ZallaFenDevice) {
        @Suppress("UNCHECKED_CAST")
        permissionRequester.requestPermissions(LOCATION_PERMISSIONS, MultiActionHandler(device, this) as Action1<PermissionResult>)
    }

    /**
     * With the permission already held, the request answers at once, so this goes straight to the
     * scanner.
     */
    fun onLocationPermissionGranted(device: ZallaFenDevice) {
        onDeviceClicked(device)
    }

    /**
     * Bonds the scan result to the device, closes the scanner and lets the list refresh.
     */
    fun onScanResultSelected(device: ZallaFenDevice, deviceItem: DeviceItem) {
        model.bondDevice(device, deviceItem)
        zallaFenBus.post()
    }

    companion object {
        val LOCATION_PERMISSIONS = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
    }
}
