/*
 * Routes clicks from the workout pause dialog's buttons to the dialog: action 0 toggles its
 * countdown, 1 resumes the workout and fades the dialog out, and any other value only fades the
 * dialog out.
 */
package app.workoutpause

import android.view.View
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutPauseDialog

// One listener class shared by several buttons; action selects which button's handler runs.
class WorkoutPauseDialogClickListener(
        private val workoutPauseDialog: WorkoutPauseDialog,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The dialog's two flags choose the step: a countdown that never started is
                // started, a started but paused one is resumed, and a running one is stopped.
                if (!workoutPauseDialog.countdownStarted) {
                    workoutPauseDialog.startCountdown()
                } else if (!workoutPauseDialog.countdownRunning) {
                    workoutPauseDialog.resumeCountdown()
                } else {
                    workoutPauseDialog.stopCountdown()
                }
            }
            1 -> {
                workoutPauseDialog.listener.onResumeWorkout()
                workoutPauseDialog.fadeOutView()
            }
            else -> workoutPauseDialog.fadeOutView()
        }
    }
}
