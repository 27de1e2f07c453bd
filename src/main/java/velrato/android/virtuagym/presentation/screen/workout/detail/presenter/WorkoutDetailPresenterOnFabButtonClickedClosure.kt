/*
 * Callback that forwards the chosen user weights to startScheduleWorkout, which opens the schedule
 * screen only once the detail has loaded.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.model.user.UserWeight

class WorkoutDetailPresenterOnFabButtonClickedClosure(private val presenter: WorkoutDetailPresenter) : (List<UserWeight>) -> Unit {
    override fun invoke(selectedUserWeightsInWorkout: List<UserWeight>) {
        presenter.startScheduleWorkout(selectedUserWeightsInWorkout)
    }
}
