/*
 * True only when Bluetooth enabling was requested through the dialog and the enabler now reports
 * Bluetooth as enabled.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

class DeviceConnectionBottomSheetFragmentStartScanningIfSettingsChangedBluetoothSettingEnabledClosure2(
    private val fragment: DeviceConnectionBottomSheetFragment
) : () -> Boolean {

    override fun invoke() =
        fragment.bluetoothEnableRequested && fragment.bluetoothEnabler.value.isBluetoothEnabled
}
