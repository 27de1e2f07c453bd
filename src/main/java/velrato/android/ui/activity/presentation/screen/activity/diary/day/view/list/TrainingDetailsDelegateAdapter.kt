/*
 * Creates and binds the rows of plain activities, which TrainingDetailsAdapter registers under
 * view type 1. It inflates the row layout, lets the injected builder wrap the view, and on bind
 * casts both the holder and the item to their concrete types.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingDetailsDelegateAdapter(
        private val viewHolderBuilder: TrainingDetailsActivityItemViewHolderBuilder
) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_training_details_activity_list_item)
        // The builder's result must be a RecyclerView.ViewHolder, or this cast throws.
        return viewHolderBuilder.createViewHolder(view) as RecyclerView.ViewHolder
    }

    /**
     * Assumes the holder was made by createViewHolder and the item is an ActivityDiaryDayItem; any
     * other pairing throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as TrainingDetailsActivityItemViewHolder).bind(item as ActivityDiaryDayItem)
    }
}
