/*
 * Lets the user pick a weight in kilograms or pounds in a centered dialog, starting from the unit
 * and values in the injected user details. onCreateDialog builds and shows the dialog, configures
 * both pickers, wires the buttons and then calls syncPickers. syncPickers sets both pickers from
 * the stored weights and shows only the picker for the current unit. OK sends the visible picker's
 * value to listener, and the neutral button flips the unit and redraws.
 */
package velrato.android.common.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.common.presentation.widget.picker.formatter.UnitIncrementFormatter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.dialog_user_weight.view.*
import javax.inject.Inject

class UserWeightDialogFragment : DialogFragment() {

    interface Listener {
        fun onWeightSelected(weight: Weight)
    }

    /**
     * Has to be assigned before OK is pressed; as a lateinit property it throws if it is read
     * while unset.
     */
    lateinit var listener: Listener

    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var weightConverter: WeightConverter

    lateinit var dialogView: View

    lateinit var alertDialog: AlertDialog

    lateinit var currentWeightUnit: WeightUnit

    lateinit var currentWeightInKg: Weight
    lateinit var currentWeightInLbs: Weight

    /**
     * Passed on to Weight as read, with no rounding.
     */
    val kgInputValue: Float
        get() = dialogView.kg_picker.inputValue

    val lbsInputValue: Float
        get() = dialogView.lbs_picker.inputValue

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogView = View.inflate(activity, R.layout.dialog_user_weight, null)
        CommonInjector.getViewComponent(dialogView).injectUserWeightDialogFragment(this)

        // The injection in the line above must finish before these reads, since userDetails is
        // lateinit.
        currentWeightInKg = userDetails.weightKg
        // A kilogram weight is converted with the user details' converter and kept under the same
        // user id; any other stored unit is used unchanged as the pounds copy.
        currentWeightInLbs =
            if (userDetails.weight.unit == WeightUnit.KG) UserWeight(userDetails.userWeight.userId, userDetails.weightConverter.kgToLbs(userDetails.weight.value), WeightUnit.LBS)
            else userDetails.weight
        currentWeightUnit = userDetails.weight.unit

        alertDialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setPositiveButton(R.string.dialog_button_ok, null)
            .setNegativeButton(R.string.cancel, null)
            .setNeutralButton(currentWeightUnit.nameResId, null)
            .setTitle(R.string.weight)
            .create()
            .apply { window?.setGravity(Gravity.CENTER) }
        alertDialog.show()

        // Both pickers share the same range and step and differ only in the unit label in their
        // formatter.
        setupPicker(dialogView.kg_picker, WeightUnit.KG.nameResId)
        setupPicker(dialogView.lbs_picker, WeightUnit.LBS.nameResId)

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setText(R.string.dialog_button_ok)
            setTextColor(accentColor.colorValue)
            // OK hands the picked weight, in the unit shown, to the listener before dismissing.
            setOnClickListener {
                listener.onWeightSelected(if (currentWeightUnit == WeightUnit.KG) Weight(kgInputValue, WeightUnit.KG) else Weight(lbsInputValue, WeightUnit.LBS))
                dismiss()
            }
        }
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            setText(R.string.cancel)
            setTextColor(accentColor.colorValue)
        }

        setupUnitToggleButton()

        syncPickers()

        return alertDialog
    }

    /**
     * Sets limits of 20 to 799 for both units alike, and the increment from Increment.forWeight()
     * is used both for stepping and by the formatter.
     */
    fun setupPicker(picker: IncrementPicker, unitNameResId: Int) {
        picker.apply {
            minValue = 20
            maxValue = 799
            setIncrement(Increment.forWeight())
            setFormatter(UnitIncrementFormatter(getString(unitNameResId), Increment.forWeight()))
        }
    }

    fun syncPickers() {
        // Both pickers are reset from the stored weights on each call, whichever unit is visible.
        dialogView.kg_picker.setValue(currentWeightInKg.value)
        dialogView.lbs_picker.setValue(currentWeightInLbs.value)

        // Any unit other than KG shows the pounds picker.
        when (currentWeightUnit) {
            WeightUnit.KG -> {
                dialogView.lbs_picker.gone()
                dialogView.kg_picker.visible()
                dialogView.kg_picker.forceEditTextNoKeyboard()
            }
            else -> {
                dialogView.kg_picker.gone()
                dialogView.lbs_picker.visible()
                dialogView.lbs_picker.forceEditTextNoKeyboard()
            }
        }
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    internal fun setupUnitToggleButton() {
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).apply {
            // The label names the unit that a click switches to, so while KG is shown it reads
            // LBS.
            setText(if (currentWeightUnit == WeightUnit.KG) WeightUnit.LBS.nameResId else WeightUnit.KG.nameResId)
            setTextColor(accentColor.colorValue)
            setOnClickListener {
                // Switch between kilograms and pounds input
                currentWeightUnit = if (currentWeightUnit == WeightUnit.KG) WeightUnit.LBS else WeightUnit.KG
                // Relabels the button for the new unit and registers a fresh listener on it,
                // replacing this one.
                setupUnitToggleButton()
                // Refills both pickers from the stored weights, so after a switch they show those
                // values rather than what was typed before.
                syncPickers()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
