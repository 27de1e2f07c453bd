package velrato.android.virtuagym.presentation.screen.workout.history.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

/**
 * One plan instance in the workout history. [id] is the local plan instance id, [planInstanceId]
 * the server one. The exercise counts start at 0 and are filled in by the repository. The view
 * type defaults to 3 unless the caller sets another.
 */
class WorkoutHistoryItem(
    val id: Long,
    val planInstanceId: Long,
    val startDate: Timestamp,
    val endDate: Timestamp,
    val name: String,
    val thumbnail: String?,
    var exercisesDone: Int,
    var totalExercises: Int,
    var itemViewType: Int = 3
) : ListItem {

    /** Start date under the name the diary click listener reads. */
    val start: Timestamp
        get() = startDate

    override fun getStableId() = id

    override fun getViewType() = itemViewType
}
