/*
 * Routes a schedule request. Multi-day workouts open the schedule screen, and single-day ones are
 * scheduled directly. It reads presenter.result, which loadData must have set.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.domain.model.user.UserWeight

class WorkoutDetailPresenterOnScheduleButtonClickedClosure(private val presenter: WorkoutDetailPresenter) : (List<UserWeight>) -> Unit {
    override fun invoke(selectedUserWeightsInWorkout: List<UserWeight>) {
        if (presenter.result.hasMultipleDays) {
            presenter.startScheduleWorkout(selectedUserWeightsInWorkout)
        } else {
            presenter.createScheduledWorkout(selectedUserWeightsInWorkout)
        }
    }
}
