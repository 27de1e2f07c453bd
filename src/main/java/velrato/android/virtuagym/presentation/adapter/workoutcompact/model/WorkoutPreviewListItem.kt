/*
 * Wraps one workout's display data as a list row of view type 0, whose stable id is its plan
 * definition local id.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact.model

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.adapter.ListItem

/**
 * List item that represents a workout.
 */
class WorkoutPreviewListItem(
        val planDefinitionLocalId: Long,
        val thumbnail: String?,
        val name: String,
        val subtitle: String,
        difficulty: Difficulty,
        val isProOnly: Boolean) : ListItem {

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Two workouts with the same planDefinitionLocalId get the same stable id.
     */
    override fun getStableId(): Long {
        return planDefinitionLocalId
    }
}
