/*
 * Checks the height typed into a height dialog when OK is pressed and, if it passes, stores it in
 * the presenter's user details and refreshes the screen. The dialog's unit toggle decides which
 * fields are checked: the centimetre field, or the feet and inch fields. Each failed check puts an
 * error message on the field concerned and sets invalidInput. The height is saved and the dialog
 * dismissed only when no check failed; otherwise the dialog stays open. Cancel just cancels the
 * dialog.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import android.app.Dialog
import android.text.TextUtils
import android.widget.EditText
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.virtuagym.pro.sportgooi.R

class AccountSettingsActivityInitHeightClickListenerClosure1x1(val activity: AccountSettingsActivity) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val presenter = activity.presenter
        // The cast throws ClassCastException if this listener is attached to any dialog other than
        // a UserHeightDialog.
        dialog as UserHeightDialog
        val heightFeetEditText = dialog.findViewById<EditText>(R.id.height_feet)
        val heightInchEditText = dialog.findViewById<EditText>(R.id.height_inch)
        val heightCmEditText = dialog.findViewById<EditText>(R.id.height_cm)
        val heightFeet = heightFeetEditText.text.toString()
        val heightInch = heightInchEditText.text.toString()
        val heightCm = heightCmEditText.text.toString()
        var invalidInput = false

        var feet = 0f
        var inch = 0f

        val error_empty = dialog.context.getString(R.string.please_enter_height)
        val error_range_small = dialog.context.getString(R.string.input_error_amount_too_small)
        val error_range_large = dialog.context.getString(R.string.input_error_amount_too_large)

        // Any unit other than centimetres counts as INCH, so exactly one of the two branches below
        // runs.
        val heightUnit = if (dialog.isCmUnitSelected()) HeightUnit.CM else HeightUnit.INCH

        if (heightUnit == HeightUnit.CM) {
            if (TextUtils.isEmpty(heightCm)) {
                invalidInput = true
                (dialog.findViewById(R.id.height_cm) as EditText).error = error_empty
            } else {
                // The range is checked on the dialog's heightCm value rather than on the raw text;
                // the bounds are inclusive, so 30 and 250 both pass.
                val cm = dialog.heightCm
                if (cm < 30f) {
                    dialog.findViewById<EditText>(R.id.height_cm).error = error_range_small
                    invalidInput = true
                }
                if (cm > 250f) {
                    dialog.findViewById<EditText>(R.id.height_cm).error = error_range_large
                    invalidInput = true
                }
            }
        } else if (heightUnit == HeightUnit.INCH) {
            if (TextUtils.isEmpty(heightFeet)) {
                invalidInput = true
                (dialog.findViewById(R.id.height_feet) as EditText).error = error_empty
            } else if (TextUtils.isEmpty(heightInch)) {
                invalidInput = true
                (dialog.findViewById(R.id.height_inch) as EditText).error = error_empty
            } else {
                // Integer.valueOf accepts only whole numbers, so text such as "5.5" ends up in the
                // catch.
                try {
                    feet = Integer.valueOf(heightFeet)!!.toFloat()
                    inch = Integer.valueOf(heightInch)!!.toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    invalidInput = true
                    // A nonzero feet value means feet parsed and inches failed, so the inch field
                    // is flagged. If feet failed, it stays 0 and the check below flags it as too
                    // small.
                    if (feet != 0f) {
                        dialog.findViewById<EditText>(R.id.height_inch).error = error_empty
                    }
                }

                // Feet must be 4 to 7 and inches at most 11. For example, 6 ft 12 in fails on the
                // inch field, while 7 ft 11 in passes.
                if (feet < 4f) {
                    dialog.findViewById<EditText>(R.id.height_feet).error = error_range_small
                    invalidInput = true
                }
                if (feet > 7f) {
                    dialog.findViewById<EditText>(R.id.height_feet).error = error_range_large
                    invalidInput = true
                }
                if (inch > 11f) {
                    dialog.findViewById<EditText>(R.id.height_inch).error = error_range_large
                    invalidInput = true
                }
            }
        }

        if (!invalidInput) {
            // The saved height is read from the dialog itself; the parsed feet and inch values are
            // used only for the checks.
            val userHeight = dialog.getHeight()
            val userDetails = presenter.userDetails
            userDetails.setHeight(userHeight)
            presenter.view.hideRefreshing()
            presenter.updateView()
            dialog.dismiss()
        }
    }
}
