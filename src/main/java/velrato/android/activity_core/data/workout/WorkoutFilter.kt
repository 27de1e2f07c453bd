/*
 * Holds workout search and filter choices as one serializable object whose fields can be changed
 * in place.
 */
package velrato.android.activity_core.data.workout

import velrato.android.activity_core.domain.db.plandefinition.WorkoutQueryBuilder
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.domain.model.goal.Goal
import java.io.Serializable

data class WorkoutFilter(
    var searchQuery: String? = "",
    var showOnlyCreatedByMe: Boolean = false,
    var difficulties: List<Difficulty> = emptyList(),
    var goals: List<Goal> = emptyList(),
    var includeEquipment: List<FilterEquipmentItem> = emptyList(),
    var duration: WorkoutQueryBuilder.WorkoutDurationOption? = null
) : Serializable {

    fun hasActiveFilters() : Boolean {
        // A null or empty query counts as no filter, so this returns true only when some field
        // differs from its default. A freshly built WorkoutFilter() returns false.
        return (searchQuery != null && searchQuery!!.isNotEmpty()) ||
            goals.isNotEmpty() ||
            difficulties.isNotEmpty() ||
            includeEquipment.isNotEmpty() ||
            showOnlyCreatedByMe ||
            duration != null
    }
}
