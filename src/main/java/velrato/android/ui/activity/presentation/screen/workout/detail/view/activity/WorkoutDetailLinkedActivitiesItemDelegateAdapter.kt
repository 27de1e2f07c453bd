/*
 * Adapts linked-activity group rows for the workout detail list. Each holder is created with the
 * same click listener passed to this delegate. Binding casts the generic ListItem to a
 * LinkedActivitiesListItem of workout activities and hands it to the holder.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutDetailLinkedActivitiesItemDelegateAdapter(val onItemClickedListener: LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>>) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_linked_activities_item)
        // All holders made by this delegate share one listener instance.
        return WorkoutDetailLinkedActivitiesItemViewHolder(view, onItemClickedListener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, listItem: ListItem) {
        val viewHolder = (holder as WorkoutDetailLinkedActivitiesItemViewHolder)
        // The generic type argument is erased at runtime, so only the outer
        // LinkedActivitiesListItem type is checked by this cast.
        viewHolder.bind(listItem as LinkedActivitiesListItem<WorkoutDetailActivityItem>)
    }
}
