/*
 * Delegate that creates and binds plain activity rows. Creation inflates the activity list item
 * layout and lets the builder wrap it in a holder, and binding passes the item to that holder.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutEditorActivityDelegateAdapter(
    private val builder: ActivityListItemViewHolderBuilder<WorkoutEditorActivityItem>
) : ViewTypeDelegateAdapter {
    /**
     * The builder's result is cast to ActivityListItemViewHolder, and bindViewHolder depends on
     * that type.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        builder.createViewHolder(parent.inflate(R.layout.view_holder_activity_list_item)) as ActivityListItemViewHolder

    /**
     * Both casts throw if this delegate receives a holder or item of another type.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ActivityListItemViewHolder).bind(item as WorkoutEditorActivityItem)
    }
}
