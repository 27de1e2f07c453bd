/*
 * Switches the weight intake fragment's unit on a tap: mode 0 selects imperial units and any other
 * mode selects metric.
 */
package app.onboarding

import android.view.View
import velrato.android.virtuagym.presentation.screen.onboarding.weight.view.WeightIntakeFragment

class WeightIntakeClickListener(private val fragment: WeightIntakeFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.setImperialUnit()
            }
            else -> {
                fragment.setMetricUnit()
            }
        }
    }
}
