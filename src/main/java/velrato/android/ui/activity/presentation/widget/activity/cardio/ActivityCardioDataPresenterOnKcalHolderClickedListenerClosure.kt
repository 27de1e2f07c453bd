/*
 * Stores a kilocalorie value picked in a unit-picker dialog on the presenter's activity, rounded
 * to the nearest whole number. It then marks the activity modified, refreshes the view and
 * dismisses the dialog; no other stat is changed.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog

class ActivityCardioDataPresenterOnKcalHolderClickedListenerClosure(val presenter: ActivityCardioDataPresenter) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val pickerDialog = dialog as UnitPickerDialog
        val newKcalValue = Math.round(pickerDialog.getValue())
        val activity = checkNotNull(presenter.activityInfo.activity)
        activity.kcal = newKcalValue
        activity.markModified()

        presenter.refreshView()
        pickerDialog.dismiss()
    }
}
