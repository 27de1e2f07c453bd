/*
 * Lets the user pick a height in centimetres or in feet and inches in a centered dialog, starting
 * from the unit and values in the injected user details. onCreateDialog builds and shows the
 * dialog, wires its buttons and then calls syncPickers. syncPickers fills every picker from the
 * stored heights and shows only the pickers for the current unit. OK sends the reading of the
 * visible pickers to listener.
 */
package velrato.android.common.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import app.user.dialog.UserHeightUnitToggleListener
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.dialog_user_height.view.*
import javax.inject.Inject

class UserHeightDialogFragment : DialogFragment() {

    interface Listener {
        fun onHeightSelected(height: Height)
    }

    /**
     * Has to be assigned before OK is pressed; as a lateinit property it throws if it is read
     * while unset.
     */
    lateinit var listener: Listener

    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var userDetails: UserDetails

    lateinit var dialogView: View

    lateinit var alertDialog: AlertDialog

    lateinit var currentHeightUnit: HeightUnit

    /**
     * Both stored copies of the user's height are set in onCreateDialog, and syncPickers uses them
     * to fill the pickers.
     */
    lateinit var currentHeightInCm: Height
    lateinit var currentHeightInInch: Height

    val cmInputValue: Int
        get() = dialogView.cm_picker.inputValue.toInt()

    /**
     * Feet picker times 12 plus the inch picker, so 5 feet and 11 inches gives 71.
     */
    val inchInputValue: Int
        get() {
            val feet = dialogView.feet_picker.inputValue.toInt() * 12
            val inch = dialogView.inch_picker.inputValue.toInt()
            return feet + inch
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated before injection because the injection component is obtained from this view.
        dialogView = View.inflate(activity, R.layout.dialog_user_height, null)
        CommonInjector.getViewComponent(dialogView).injectUserHeightDialogFragment(this)

        // Injection must finish before these reads, since userDetails is a lateinit field.
        currentHeightInCm = Height(userDetails.lengthCm, HeightUnit.CM)
        currentHeightInInch = Height(userDetails.lengthInches, HeightUnit.INCH)
        currentHeightUnit = userDetails.height.unit

        // Buttons start with null listeners, and setupUnitToggleButton replaces the neutral label
        // set here.
        alertDialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setPositiveButton(R.string.dialog_button_ok, null)
            .setNegativeButton(R.string.cancel, null)
            .setNeutralButton(currentHeightUnit.nameResId, null)
            .setTitle(R.string.height)
            .create()
            .apply { window?.setGravity(Gravity.CENTER) }
        alertDialog.show()

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setText(R.string.dialog_button_ok)
            setTextColor(accentColor.colorValue)
            // A click listener set here replaces the builder's null one, so OK hands the picked
            // height, in the unit shown, to the listener before dismissing.
            setOnClickListener {
                listener.onHeightSelected(if (currentHeightUnit == HeightUnit.CM) Height(cmInputValue, HeightUnit.CM) else Height(inchInputValue, HeightUnit.INCH))
                dismiss()
            }
        }
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            setText(R.string.cancel)
            setTextColor(accentColor.colorValue)
        }

        // Called before syncPickers so that the button label and the visible pickers both follow
        // the starting unit.
        setupUnitToggleButton()

        syncPickers()

        return alertDialog
    }

    fun syncPickers() {
        dialogView.cm_picker.value = currentHeightInCm.value
        // For example, 71 total inches gives 11 for inches and (71 - 11) / 12 = 5 feet.
        val totalInches = currentHeightInInch.value
        val inches = totalInches % 12 // Remainder of the foot.
        val feet = (totalInches - inches) / 12 // The feet part as an integer.
        dialogView.feet_picker.value = feet
        dialogView.inch_picker.value = inches

        // Any unit other than CM, INCH included, shows the feet and inch pickers.
        when (currentHeightUnit) {
            HeightUnit.CM -> {
                dialogView.feet_picker.gone()
                dialogView.inch_picker.gone()
                dialogView.cm_picker.visible()
                dialogView.cm_picker.forceEditTextNoKeyboard()
            }
            else -> {
                dialogView.cm_picker.gone()
                dialogView.feet_picker.visible()
                dialogView.inch_picker.visible()
                dialogView.feet_picker.forceEditTextNoKeyboard()
            }
        }
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    internal fun setupUnitToggleButton() {
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).apply {
            setText(if (currentHeightUnit == HeightUnit.CM) HeightUnit.INCH.nameResId else HeightUnit.CM.nameResId)
            setTextColor(accentColor.colorValue)
            // Carries an edited height over to the other unit, switches the unit and redraws the
            // pickers and this button.
            setOnClickListener(UserHeightUnitToggleListener(this@UserHeightDialogFragment, 1))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
