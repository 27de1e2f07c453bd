/*
 * Handles a tap on a scanned device row. It registers that device through the fragment's bond
 * interactor, substituting an empty string for a missing name, then notifies the fragment listener
 * and closes the sheet.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

class DeviceConnectionBottomSheetFragmentInitListClosure(
    private val fragment: DeviceConnectionBottomSheetFragment
) : DeviceConnectionListAdapter.ViewHolder.Listener {

    override fun onDeviceClick(item: DeviceConnectionBottomSheetFragment.DeviceListItem) {
        fragment.zallaFenBondInteractor
            .registerDevice(
                device = item.zallaFenDevice,
                deviceName = item.device.name ?: "",
                deviceAddress = item.device.address
            )

        fragment.listener.onDeviceRegistered()

        // Allows the sheet to be dismissed even after the fragment's state has been saved.
        fragment.dismissAllowingStateLoss()
    }
}
