/*
 * Routes a click on the account settings screen to one action, picked by the integer selector
 * fixed at construction. Most branches build a fresh picker dialog, seed it with the activity's
 * current user details or stored preferences, and give it a closure bound to the activity that
 * receives the user's choice. One branch reuses the username dialog that the activity owns.
 * Another writes preferences and then navigates away. Nothing is kept here beyond the activity
 * reference and the selector.
 */
package app.accountsettings

import android.view.View
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.gender.GenderDialog
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.common.presentation.widget.dialog.physicalcondition.PhysicalConditionDialog
import velrato.android.common.presentation.widget.dialog.unit.DistanceUnitDialog
import velrato.android.common.presentation.widget.dialog.unit.WeightUnitDialog
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityInitGenderClickDialogClosure1x1
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityInitHeightClickListenerClosure1x1
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityInitUsernameClickClosure1x1
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityShowDateDialogDialogClosure
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityShowDistanceUnitPickerDialogListenerClosure
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityShowPhysicalConditionPickerDialogListenerClosure
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivityShowWeightUnitPickerDialogListenerClosure
import java.util.Calendar

// The selector decides which account setting this click opens.
class AccountSettingsClickListener(val activity: AccountSettingsActivity, val selector: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (this.selector) {
            0 -> {
                // The dialog opens with the user's current gender preselected, and the closure
                // handles whatever new value is picked.
                val gender = this.activity.userDetails.ownGender
                val genderListener = AccountSettingsActivityInitGenderClickDialogClosure1x1(this.activity)
                GenderDialog(this.activity, gender, genderListener).show()
            }

            1 -> {
                val distanceListener = AccountSettingsActivityShowDistanceUnitPickerDialogListenerClosure(this.activity)
                val distanceUnit = this.activity.userDetails.distanceUnit
                DistanceUnitDialog(this.activity, distanceUnit, distanceListener).show()
            }

            2 -> {
                // This dialog instance belongs to the activity and is reused across clicks. It is
                // shown through the support fragment manager under a fixed tag.
                val usernameDialog = this.activity.editUsernameDialog
                usernameDialog.show(this.activity.getSupportFragmentManager(), "editUsername")
                // The listener is reassigned on every click, so any closure left from an earlier
                // click is replaced by a fresh one bound to the same activity.
                this.activity.editUsernameDialog.listener = AccountSettingsActivityInitUsernameClickClosure1x1(this.activity)
            }

            3 -> {
                val dateListener = AccountSettingsActivityShowDateDialogDialogClosure(this.activity)
                val datePickerDialog = DatePickerDialog(this.activity)
                val today = Calendar.getInstance()
                // The selection is set to today first, and the stored birthdate is applied two
                // lines later in the same sequence.
                datePickerDialog.setSelectedDate(today)
                datePickerDialog.listener = dateListener
                datePickerDialog.setSelectedDate(VelratoAppBase.Companion.prefs.getBirthdate())
                // The upper bound is the current moment, which keeps a birthdate in the future
                // from being picked.
                datePickerDialog.maxDate = Timestamp.Factory.now()
                datePickerDialog.buttonTextColor = this.activity.accentColor.getColorValue()
                datePickerDialog.useSpinner = true
                datePickerDialog.show()
            }

            4 -> {
                val heightListener = AccountSettingsActivityInitHeightClickListenerClosure1x1(this.activity)
                // Unlike the other pickers, the height dialog gets no current value here and is
                // built from the activity alone.
                val heightDialog = UserHeightDialog(this.activity)
                heightDialog.listener = heightListener
                heightDialog.show()
            }

            5 -> {
                val appBase = VelratoAppBase.Companion
                // The weight key is added to the stored tracker keys (the selected metrics) and
                // written back before the tracker opens, so the tracker screen finds it enabled.
                // The keys are a set, so adding a key twice has no effect.
                val trackerKeys = appBase.prefs.getSelectedMetrics()
                trackerKeys.add("weight")
                appBase.prefs.setSelectedMetrics(trackerKeys)
                // The key passed here is the same one just stored, so the tracker opens on the
                // weight metric.
                this.activity.navigator.openFitnessProgressTracker("weight")
            }

            6 -> {
                val conditionListener = AccountSettingsActivityShowPhysicalConditionPickerDialogListenerClosure(this.activity)
                val physicalCondition = this.activity.userDetails.physicalCondition
                // As with gender and distance, the stored value preselects the dialog, and the
                // activity-bound closure receives the choice.
                val conditionDialog = PhysicalConditionDialog(this.activity, physicalCondition, conditionListener)
                conditionDialog.show()
            }

            else -> {
                // Reached by selector 7 and by any other value outside 0 to 6, negatives included,
                // so an unexpected selector opens the weight unit picker instead of doing nothing.
                val weightListener = AccountSettingsActivityShowWeightUnitPickerDialogListenerClosure(this.activity)
                val weightUnit = this.activity.userDetails.weightUnit
                val weightDialog = WeightUnitDialog(this.activity, weightUnit, weightListener)
                weightDialog.show()
            }

        }
    }
}
