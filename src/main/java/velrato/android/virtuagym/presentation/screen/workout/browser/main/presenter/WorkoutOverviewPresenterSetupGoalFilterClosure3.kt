/*
 * Acts as a suspend filter over goals, asking the presenter's filter interactor to count workouts
 * for a filter holding just this goal.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.common.domain.model.goal.Goal

// Keeps the goal only when at least one workout matches it.
class WorkoutOverviewPresenterSetupGoalFilterClosure3(private val presenter: WorkoutOverviewPresenter) :
    suspend (Goal) -> Goal? {

    override suspend fun invoke(goal: Goal): Goal? {
        if (presenter.filterRetrieveInteractor.getWorkoutItemsCountByFilter(WorkoutFilter(goals = listOf(goal))) > 0) {
            return goal
        }
        // A count of zero or less gives null, so the goal is dropped.
        return null
    }
}
