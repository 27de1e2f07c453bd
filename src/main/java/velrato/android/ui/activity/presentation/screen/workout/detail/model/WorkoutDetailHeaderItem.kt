/*
 * Top row of the workout detail list. Plan fields are copied out of the PlanDefinition at
 * construction. The equipment, muscle groups, duration text and calories arrive already prepared,
 * as WorkoutDetailHeaderItemMapper builds them.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView

class WorkoutDetailHeaderItem(
        val planDefinition: PlanDefinition,
        val equipment: String,
        val muscleGroupItems: List<MuscleGroupsView.MuscleGroupItem>,
        val duration: String,
        val calories: Int
) : ListItem {

    /**
     * These are read once at construction, so later changes to planDefinition do not show here.
     */
    val planDefinitionId: Long? = planDefinition.remoteId
    val planName: String = planDefinition.description
    val difficulty: Difficulty = planDefinition.difficulty
    val goal: Goal = planDefinition.goal
    val planDuration: Long = planDefinition.duration

    /**
     * The stable id is always 0.
     */
    override fun getStableId(): Long = 0

    /**
     * Two headers are equal when their plans' local ids match; all other fields, including
     * calories and duration, are ignored.
     */
    override fun equals(other: Any?): Boolean {
        val workoutDetailHeaderItem = other as WorkoutDetailHeaderItem
        return workoutDetailHeaderItem.planDefinition.localId == planDefinition.localId
    }

    override fun getViewType(): Int = 3

}
