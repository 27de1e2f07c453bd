/*
 * Creates and binds workout preview cards at 72.5% of the parent's measured width, passing the
 * adapter's optional listener into each WorkoutPreviewViewHolder.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.sportgooi.R

class CompactWorkoutItemDelegateAdapter(
    val listener: CompactWorkoutAdapter.Listener?
) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_workout_preview_item_layout)
        view.layoutParams.width = (parent.measuredWidth * 0.725f).toInt()
        return WorkoutPreviewViewHolder(view, listener)
    }

    /**
     * Both casts throw ClassCastException if this delegate is handed another holder or item type,
     * so this view type must only be used for WorkoutPreviewListItem entries.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as WorkoutPreviewViewHolder).bind(item as WorkoutPreviewListItem)
    }
}
