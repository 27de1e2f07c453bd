/*
 * Maps a goal to its numeric id as a plain function value.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.domain.model.goal.Goal

object WorkoutOverviewPresenterSetupGoalFilterClosure4 : (Goal) -> Long {

    override fun invoke(goal: Goal): Long = goal.id
}
