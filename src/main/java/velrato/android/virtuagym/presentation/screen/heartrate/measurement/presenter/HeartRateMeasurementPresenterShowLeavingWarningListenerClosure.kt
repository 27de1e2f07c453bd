/*
 * Listener for an OK/Cancel dialog: Cancel only dismisses the dialog, while OK closes the screen
 * through finish2 and then dismisses the dialog.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class HeartRateMeasurementPresenterShowLeavingWarningListenerClosure(private val presenter: HeartRateMeasurementPresenter) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        presenter.view.finish2()
        dialog?.dismiss()
    }

}
