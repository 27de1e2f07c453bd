/*
 * Multi-type adapter for the editor's activity list. Rows of view type 1 are built through the
 * supplied holder builder, and rows of view type 2 are linked-activity groups wired to the click
 * and checkbox listeners. The constructor arguments are passed only to the two delegates created
 * in init.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.util.SparseArray

import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesWorkoutEditorListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem

class WorkoutEditorActivityAdapter(
    builder: ActivityListItemViewHolderBuilder<WorkoutEditorActivityItem>,
    onItemClickedListener: LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutEditorActivityItem, LinkedActivitiesWorkoutEditorListItem>,
    checkBoxChangedListener: CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<WorkoutEditorActivityItem, in LinkedActivitiesWorkoutEditorListItem>
) : MultiViewTypeAdapter() {

    /**
     * Keyed by view type. The init block fills it at construction, and getDelegateAdapters returns
     * this same instance.
     */
    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegateAdapters

    init {
        delegateAdapters.put(1, WorkoutEditorActivityDelegateAdapter(builder))
        delegateAdapters.put(2, WorkoutEditorLinkedActivitiesDelegateAdapter(onItemClickedListener, checkBoxChangedListener))

        // Stable ids are switched off, so RecyclerView does not use item ids to match rows across
        // updates.
        setHasStableIds(false)
    }
}
