/*
 * Takes the loaded goals, stores a filtered mutable copy on the presenter, shows it, and points
 * the picker at the plan's goal. When construction parameters carry prefilled values, the pickers
 * are moved again, with the plan's goal and NOVICE as fallbacks.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal

internal class WorkoutEditorPresenterLoadGoalOptionsSubscriptionClosure(private val presenter: WorkoutEditorPresenter) : (List<Goal>) -> Unit {
    override fun invoke(goals: List<Goal>) {
        with(presenter){
            // Keeps only the enabled goals and the plan's own goal, so the picker never offers
            // unrelated goals.
            val relatedGoals = goals.filter { it.enabled || it.id == planDefinition.goal.id }
            // The save step reads goals[view.selectedDayIndex], so the order of this list decides
            // which goal gets saved.
            this.goals = relatedGoals.toMutableList()

            view.showGoals(this.goals)
            view.showDurationPicker(indexOfGoal(planDefinition.goal))

            if (constructionParameters.hasPrefilledValues) {
                val presetGoal = constructionParameters.prefilledGoal ?: planDefinition.goal
                val presetDifficulty = constructionParameters.prefilledDifficulty ?: Difficulty.NOVICE
                // Negative difficulty ids are raised to 0.
                view.showPickedDay(Math.max(0, presetDifficulty.id))
                view.showDurationPicker(indexOfGoal(presetGoal))
            }
        }
    }
}
