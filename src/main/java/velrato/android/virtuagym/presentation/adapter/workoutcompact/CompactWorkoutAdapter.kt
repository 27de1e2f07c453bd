/*
 * Builds a multi-view-type RecyclerView adapter for workout cards by filling a SparseArray that
 * maps view-type ints to four delegate adapters, and hands that map to the MultiViewTypeAdapter
 * base through getDelegateAdapters. The optional listener reaches only the compact workout
 * delegate, while the history, full-size history and create-workout delegates take none.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem

class CompactWorkoutAdapter(
    listener: Listener? = null
) : MultiViewTypeAdapter() {

    interface Listener {
        fun onWorkoutClick(workout: WorkoutPreviewListItem)
    }

    private val delegateAdapters: SparseArray<ViewTypeDelegateAdapter> = SparseArray()

    override fun getDelegateAdapters() = delegateAdapters

    /**
     * Keys into delegateAdapters: no delegate is registered for any view-type value outside these
     * four.
     */
    companion object {
        const val VIEW_TYPE_COMPACT_WORKOUT = 0
        const val VIEW_TYPE_WORKOUT_ACTION = 1
        const val VIEW_TYPE_WORKOUT_HISTORY_COMPACT = 3
        const val VIEW_TYPE_WORKOUT_HISTORY_FULL_SIZE = 4
    }

    init {
        delegateAdapters.put(
            VIEW_TYPE_COMPACT_WORKOUT,
            CompactWorkoutItemDelegateAdapter(listener)
        )
        delegateAdapters.put(
            VIEW_TYPE_WORKOUT_HISTORY_COMPACT,
            CompactWorkoutHistoryItemDelegateAdapter()
        )
        delegateAdapters.put(
            VIEW_TYPE_WORKOUT_HISTORY_FULL_SIZE,
            FullSizeWorkoutHistoryItemDelegateAdapter()
        )
        delegateAdapters.put(
            VIEW_TYPE_WORKOUT_ACTION,
            CreateWorkoutDelegateAdapter()
        )
        // Promises RecyclerView that each item's id stays fixed across data changes.
        setHasStableIds(true)
    }
}
