/*
 * Handles the leave-screen warning dialog: OK ends the session by passing a stop-and-finish
 * listener to stopMeasuring, while cancel only dismisses.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class HeartRateMeasurePresenterShowLeavingWarningDialogListenerClosure(
    private val presenter: HeartRateMeasurePresenter
) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        // Throws if the dialog is null.
        dialog!!.dismiss()
    }

    override fun onOkClicked(dialog: Dialog?) {
        presenter.stopMeasuring(HeartRateMeasurePresenterStopAndFinishClosure(presenter))
        dialog!!.dismiss()
    }
}
