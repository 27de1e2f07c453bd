/*
 * Reacts to a weight unit choice that differs from the current weight's unit. It converts the
 * current weight with the presenter's weightConverter and saves it. It then hides the content,
 * sets shouldToggleWeightUnit and queues a full sync, as the distance picker does. Picking the
 * same unit changes nothing.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.presentation.widget.dialog.unit.WeightUnitDialog

class AccountSettingsActivityShowWeightUnitPickerDialogListenerClosure(val activity: AccountSettingsActivity) : WeightUnitDialog.WeightSelectedListener {

    override fun onWeightUnitSelected(weightUnit: WeightUnit) {
        val presenter = activity.presenter
        val currentUserWeight = presenter.userDetails.weight
        if (weightUnit != currentUserWeight.unit) {

            var newUserWeight: Weight
            // The conversion direction follows the target unit: LBS converts from kg and KG
            // converts from lbs. Any other unit keeps the weight as it is, while still hiding the
            // content and syncing.
            if (weightUnit == WeightUnit.LBS) {
                newUserWeight = presenter.weightConverter.convertKgToLbs(currentUserWeight)
            } else if (weightUnit == WeightUnit.KG) {
                newUserWeight = presenter.weightConverter.convertLbsToKg(currentUserWeight)
            } else {
                newUserWeight = currentUserWeight
            }

            presenter.userDetails.setWeight(newUserWeight)
            presenter.view.hideContent()
            presenter.shouldToggleWeightUnit = true
            presenter.queueFullSync()
        }
    }

}
