/*
 * Delegate for the linked-activity rows of a list that chooses its adapters by view type.
 * createViewHolder inflates the linked layout and pairs a LinkedActivitiesItemViewHolder with a
 * CanSelectLinkedActivitiesItemViewHolder on the same view. Row taps go to onItemClickedListener
 * and checkbox changes go to checkBoxChangedListener. bindViewHolder casts both the holder and the
 * item, so the owning adapter must route only LinkedActivitiesWorkoutEditorListItem entries to
 * this delegate.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesWorkoutEditorListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Rows of linked activity groups in the workout editor; each row can be checked as a whole.
 */
class WorkoutEditorLinkedActivitiesDelegateAdapter(
    private val onItemClickedListener: LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutEditorActivityItem, LinkedActivitiesWorkoutEditorListItem>,
    private val checkBoxChangedListener: CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<WorkoutEditorActivityItem, in LinkedActivitiesWorkoutEditorListItem>
) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_linked_activities_item)
        // Both holders wrap the same inflated view; the selectable holder is passed into the
        // linked one rather than bound separately.
        return LinkedActivitiesItemViewHolder(view, onItemClickedListener, CanSelectLinkedActivitiesItemViewHolder(view, checkBoxChangedListener))
    }

    /**
     * Only the generic arguments go unchecked; a holder or item of another class still throws
     * ClassCastException at bind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as LinkedActivitiesItemViewHolder<WorkoutEditorActivityItem, LinkedActivitiesWorkoutEditorListItem>)
            .bind(item as LinkedActivitiesWorkoutEditorListItem)
    }
}
