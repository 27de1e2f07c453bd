/*
 * Handles clicks on the height dialog's unit toggle. Mode 0 throws an uninitialized-property
 * error. Any other mode switches the fragment between cm and inches: it reads both picker values
 * and recomputes the target unit only when the source picker differs from the stored height. It
 * then stores both heights, syncs the pickers and refreshes the toggle button.
 */
package app.user.dialog

import android.view.View
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.conversion.LengthConverter
import velrato.android.common.presentation.dialog.UserHeightDialogFragment
import kotlin.math.roundToInt

class UserHeightUnitToggleListener(
        val fragment: UserHeightDialogFragment,
        val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
            }
            else -> {
                with(fragment) {
                    if (currentHeightUnit == HeightUnit.CM) {
                        val cms = cmInputValue
                        val inches = inchInputValue

                        // Recalculate the inch value only if the user changed the cm picker.
                        val inchValue = if (cms != currentHeightInCm.value) {
                            // Converts the cm picker value to inches, rounded to the nearest whole
                            // number. If cm still equals the stored value, the inch picker value
                            // is kept, so toggling back and forth without edits does not round the
                            // height again.
                            LengthConverter.cmToInches(cms.toFloat()).roundToInt()
                        } else {
                            inches
                        }

                        // The unit and both heights are set before syncPickers runs, so the sync
                        // happens after the new state is stored.
                        currentHeightUnit = HeightUnit.INCH
                        currentHeightInCm = Height(cms, HeightUnit.CM)
                        currentHeightInInch = Height(inchValue, HeightUnit.INCH)

                        syncPickers()
                    } else {
                        val inches = inchInputValue
                        val cms = cmInputValue

                        // Recalculate the cm value only if the user changed the inch pickers.
                        val cmValue = if (inches != currentHeightInInch.value) {
                            // Converts the inch picker value to cm and rounds it. If inches match
                            // the stored value, the cm picker value is kept instead.
                            LengthConverter.inchesToCm(inchInputValue.toFloat()).roundToInt()
                        } else {
                            cms
                        }

                        currentHeightUnit = HeightUnit.CM
                        currentHeightInCm = Height(cmValue, HeightUnit.CM)
                        // The inch height keeps the picker value as entered, while the cm height
                        // may be the converted one.
                        currentHeightInInch = Height(inches, HeightUnit.INCH)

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
