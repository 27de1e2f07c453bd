/*
 * Listens to the location-enable dialog and records the user's choice in the fragment's
 * locationEnableRequested flag: true after OK, false after cancel.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog

class DeviceConnectionBottomSheetFragmentShowRequestLocationEnabledDialogClosure1x1(
    private val fragment: DeviceConnectionBottomSheetFragment
) : RequestLocationEnabledDialog.Listener() {

    override fun onCancelClicked(dialog: Dialog?) {
        // The base handling runs before the flag is updated.
        super.onCancelClicked(dialog)

        fragment.locationEnableRequested = false
    }

    override fun onOkClicked(dialog: Dialog?) {
        super.onOkClicked(dialog)

        fragment.locationEnableRequested = true
    }
}
