/*
 * True only when location enabling was requested and the fragment's isLocationEnabled check
 * currently returns false.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

class DeviceConnectionBottomSheetFragmentStartScanningIfSettingsChangedLocationSettingEnabledClosure2(
    private val fragment: DeviceConnectionBottomSheetFragment
) : () -> Boolean {

    override fun invoke() =
        fragment.locationEnableRequested && fragment.isLocationEnabled().not()
}
