/*
 * Responds to a dialog being cancelled by checking the runtime type of the object given to its
 * constructor. Each of the four constructors accepts a different type, so exactly one branch of
 * onCancel runs. The stored kind number is not read, so the type alone picks the action.
 */
package app.ui.cancel

import android.content.DialogInterface
import velrato.android.common.presentation.screen.grantaccess.view.GrantAccessSettingsActivity
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter

class DialogCancelHandler private constructor(
    val kind: Int,
    val target: Any
): DialogInterface.OnCancelListener {

    constructor(activity: GrantAccessSettingsActivity) : this(0, activity)

    constructor(dialog: UserHeightDialog) : this(1, dialog)

    constructor(interactor: GoogleFitInteractor) : this(2, interactor)

    constructor(presenter: ZallaFenGoSettingsPresenter) : this(3, presenter)

    override fun onCancel(dialog: DialogInterface?) {
        // For the GoogleFit interactor, nothing happens when its listener is null because of the
        // ?. call.
        when(target) {
            is GoogleFitInteractor ->
                target.listener?.onPermissionsGranted()

            is UserHeightDialog ->
                target.hideKeyboard()

            is GrantAccessSettingsActivity ->
                target.presenter.view.showAccessRevoked()

            is ZallaFenGoSettingsPresenter -> {
                // For the settings presenter, the syncing indicator is hidden first. Then
                // Bluetooth is turned off, and the controller's stop intent is sent as a service
                // start, both through the model's context.
                target.hideSyncing()
                with(target.model) {
                    BluetoothEnabler(context).disableBluetooth()
                    with(zallaFenGoController) {
                        context.startService(createStopServiceIntent())
                    }
                }
            }
        }
    }

}
