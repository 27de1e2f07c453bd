/*
 * Maps a goal to its id, typed as Any? so it can be used as a generic key.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.domain.model.goal.Goal

object WorkoutOverviewPresenterUpdateFiltersClosure : (Goal) -> Any? {
    override fun invoke(goal: Goal): Any? {
        return goal.id
    }
}
