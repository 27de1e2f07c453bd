package velrato.android.virtuagym.presentation.screen.workout.schedule.presenter

import velrato.android.common.data.unit.Timestamp

/**
 * Receives the local and remote id of the newest plan instance once the workout is scheduled and
 * closes the screen with them.
 */
class PrepareScreenToFinishSubscription(
    private val presenter: ScheduleWorkoutPresenter,
    private val planDefinitionActions: List<Any>,
    private val startDate: Timestamp
) : (Pair<Long, Long>) -> Unit {

    override fun invoke(planInstanceIds: Pair<Long, Long>) {
        presenter.view.finishWithPlanInstance(planInstanceIds.first, planInstanceIds.second, startDate)
    }
}
