/*
 * Runnable that performs one onboarding step on the given activity, with kind choosing the work.
 */
package app.onboarding

import android.widget.TextView
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingDetailsStepRunnable(private val activity: TrainingDetailsOnboardingActivity, private val kind: Int) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 sets the step title and description to the swipe-actions strings, so both
                // views must be in the activity's current layout.
                activity.findViewById<TextView>(R.id.step_title).setText(R.string.training_detail_onboarding_swipe_actions_title)
                activity.findViewById<TextView>(R.id.step_description).setText(R.string.training_detail_onboarding_swipe_actions_description)
            }
            else -> {
                // Every kind other than 0 lands here and starts the gesture animation.
                activity.startGestureAnimation()
            }
        }
    }
}
