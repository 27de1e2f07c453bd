/*
 * Adapts workout activity rows for a delegate-based RecyclerView adapter. It inflates the shared
 * activity list item layout and lets the injected builder turn that view into a holder. When a row
 * is bound, it casts the holder and item back to their concrete types and binds them.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * The builder decides which holder class is used, so every holder it returns must also implement
 * ActivityListItemViewHolder for binding to work.
 */
class WorkoutDetailActivityItemDelegateAdapter(val viewHolderBuilder: ActivityListItemViewHolderBuilder<WorkoutDetailActivityItem>) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_activity_list_item)
        // The builder's result is cast, so a builder returning anything that is not a
        // RecyclerView.ViewHolder fails here with ClassCastException.
        return viewHolderBuilder.createViewHolder(view) as RecyclerView.ViewHolder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, listItem: ListItem) {
        // Both casts assume this delegate is only asked to bind rows it created, holding
        // WorkoutDetailActivityItem data.
        val activityError = holder as ActivityListItemViewHolder
        val item = listItem as WorkoutDetailActivityItem
        activityError.bind(item)
    }
}
