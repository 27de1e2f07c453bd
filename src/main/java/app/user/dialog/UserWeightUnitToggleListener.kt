/*
 * Handles clicks on the weight dialog's unit toggle. Mode 0 throws an uninitialized-property
 * error. Any other mode switches between kilograms and pounds: it reads the picker of the current
 * unit and converts it with the fragment's weight converter. It then stores both weights tagged
 * with the member id, syncs the pickers and refreshes the toggle button.
 */
package app.user.dialog

import android.view.View
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.presentation.dialog.UserWeightDialogFragment

class UserWeightUnitToggleListener(
        val fragment: UserWeightDialogFragment,
        val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
            }
            else -> {
                with(fragment) {
                    if (currentWeightUnit == WeightUnit.KG) {
                        // kg -> lbs
                        val kg = kgInputValue
                        val converter = weightConverter
                        // The conversion runs on every toggle, with no check against the stored
                        // weight, so toggling back and forth converts the last converted value
                        // again.
                        val lbs = converter.kgToLbs(kg)
                        // The member id from userDetails is turned into a Long and used for both
                        // weight records.
                        val memberId = userDetails.memberId.toLong()

                        // The unit and both weights are stored before syncPickers, so the sync
                        // happens after the pounds state is set.
                        currentWeightUnit = WeightUnit.LBS
                        currentWeightInKg = UserWeight(
                                memberId,
                                kg,
                                WeightUnit.KG
                        )
                        currentWeightInLbs = UserWeight(
                                memberId,
                                lbs,
                                WeightUnit.LBS
                        )

                        syncPickers()
                    } else {
                        // lbs -> kg
                        val lbs = lbsInputValue
                        val converter = weightConverter
                        // Mirrors the kg branch: the pounds picker value is kept as is, and
                        // kilograms are always recomputed from it.
                        val kg = converter.lbsToKg(lbs)
                        val memberId = userDetails.memberId.toLong()

                        currentWeightUnit = WeightUnit.KG
                        currentWeightInKg = UserWeight(
                                memberId,
                                kg,
                                WeightUnit.KG
                        )
                        currentWeightInLbs = UserWeight(
                                memberId,
                                lbs,
                                WeightUnit.LBS
                        )

                        syncPickers()
                    }

                    // Runs after either branch, so the toggle button is set up once the unit has
                    // changed.
                    setupUnitToggleButton()
                }
            }
        }
    }

}
