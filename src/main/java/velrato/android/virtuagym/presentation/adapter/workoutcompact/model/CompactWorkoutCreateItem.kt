package velrato.android.virtuagym.presentation.adapter.workoutcompact.model

import velrato.android.common.presentation.adapter.ListItem

/**
 * List item that represents the 'create new workout' item.
 */
class CompactWorkoutCreateItem : ListItem {
    override fun getViewType(): Int {
        return 1
    }

    override fun getStableId(): Long {
        // Uses Integer.MAX_VALUE as the stable id so it stays clear of workout items, whose ids
        // are plan definition local ids.
        return Integer.MAX_VALUE.toLong()
    }
}
