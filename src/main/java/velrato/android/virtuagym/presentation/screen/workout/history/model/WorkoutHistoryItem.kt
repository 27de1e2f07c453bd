package velrato.android.virtuagym.presentation.screen.workout.history.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem

/**
 * Position and total are mutable so the list can renumber items after changes. The view type
 * defaults to 3 unless the caller passes another.
 */
class WorkoutHistoryItem(
    val id: Long,
    val planId: Long,
    val start: Timestamp,
    val end: Timestamp,
    val planName: String,
    val planNote: String?,
    var position: Int,
    var total: Int,
    var itemViewType: Int = 3
) : ListItem {

    override fun getStableId() = id

    override fun getViewType() = itemViewType
}
