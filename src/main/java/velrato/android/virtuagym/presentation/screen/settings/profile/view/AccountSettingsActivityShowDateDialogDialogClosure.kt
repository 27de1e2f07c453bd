/*
 * Handles the date picker's buttons. OK formats the picked date, shows it through the view, and
 * writes it to prefs as the profile birthdate along with a last-modified timestamp. It then
 * refreshes the view and dismisses the dialog; Cancel just cancels it.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import android.app.Dialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AccountSettingsActivityShowDateDialogDialogClosure(val activity: AccountSettingsActivity) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val presenter = activity.presenter
        dialog as DatePickerDialog
        val selectedDate = dialog.selectedDate
        // A Date is built from the Calendar's milliseconds so that SimpleDateFormat can format it.
        val newDate = Date()
        newDate.time = selectedDate.timeInMillis
        // Locale.ENGLISH fixes the digits regardless of device locale; for example, 3 March 1990
        // becomes "03-03-1990".
        val birthday = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(newDate)

        presenter.view.showLoading(birthday)

        // The birthdate and its timestamp go straight to prefs, not through userDetails as the
        // height dialog does.
        VelratoAppBase.prefs.putString("profile.birthdate", birthday)
        VelratoAppBase.prefs.putLong("profile.lastmodified", System.currentTimeMillis())
        presenter.view.hideRefreshing()
        presenter.updateView()

        dialog.dismiss()
    }

}
