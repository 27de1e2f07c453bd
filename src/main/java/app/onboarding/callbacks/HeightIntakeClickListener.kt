/*
 * Handles clicks on the height intake screen, switching the fragment to metric units for result
 * type 0 and to imperial units for any other type.
 */
package app.onboarding.callbacks

import android.view.View
import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment

class HeightIntakeClickListener(
    val fragment: HeightIntakeFragment,
    val resultType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (resultType) {
            0 -> fragment.switchToMetric()
            else -> fragment.switchToImperial()
        }
    }
}
