package app.solnono

import android.view.View
import velrato.android.ui.activity.presentation.widget.dialog.activity.SolnoNo

// One listener class shared by several buttons; action selects which button's handler runs.
class SolnoNoClickListener(
        private val solnoNo: SolnoNo,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 toggles the timer, 1 resumes the workout and hides the view, and any other
        // value only hides the view.
        when (action) {
            0 -> {
                // Checking started before paused means the first press starts the timer, then
                // later presses alternate pause and resume.
                if (!solnoNo.countdownStarted) {
                    solnoNo.startCountdown()
                } else if (!solnoNo.countdownRunning) {
                    solnoNo.resumeCountdown()
                } else {
                    solnoNo.stopCountdown()
                }
            }
            1 -> {
                solnoNo.listener.onResumeWorkout()
                solnoNo.fadeOutView()
            }
            else -> solnoNo.fadeOutView()
        }
    }
}
