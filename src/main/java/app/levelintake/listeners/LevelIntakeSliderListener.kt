/*
 * Forwards slider moves to the fragment as whole levels.
 */
package app.levelintake.listeners

import com.google.android.material.slider.Slider
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.LevelIntakeFragment

class LevelIntakeSliderListener(
    private val fragment: LevelIntakeFragment
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The value is truncated, so 2.7 becomes level 2.
        val level = value.toInt()
        // Changes made in code are ignored; only user drags update the view.
        if (fromUser) {
            fragment.updateLevelView(level)
        }
    }
}
