/*
 * Binds a row that stands for a group of linked activities, with a nested RecyclerView listing the
 * group's child activities. createViewHolder builds the row's holder and gives it a selector that
 * works on the same inflated view and the checkbox listener. bindViewHolder first copies the
 * group's action mode and expanded flag onto every child. It then rebinds the overlay and the
 * nested list, unless the group is expanded and the list already shows the same children. The
 * nested list's layout manager, animator, decoration, adapter and click forwarding are created
 * once per holder, on the first bind, and reused afterwards.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayLinkedActivitiesListeners
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityDiaryDayItemAnimator
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.view_holder_training_details_linked_list_item.view.*

class TrainingDetailsLinkedActivitiesDelegateAdapter(val viewHolderBuilder: TrainingDetailsActivityItemViewHolderBuilder, val listeners: ActivityDiaryDayLinkedActivitiesListeners<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_training_details_linked_list_item)
        // The holder and its selector are built over the same inflated view, so both act on the
        // same checkbox and header views.
        return TrainingDetailsLinkedActivitiesItemViewHolder(view, viewHolderBuilder, listeners, CanSelectLinkedActivitiesItemViewHolder(view, listeners.checkBoxChangedListener))
    }

    // Both casts below assume this delegate only receives linked-activity holders and items; any
    // other type throws ClassCastException.
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val linkedActivitiesHolder = holder as TrainingDetailsLinkedActivitiesItemViewHolder
        val linkedActivitiesItem = item as LinkedActivitiesDiaryDayListItem

        // The holder's item must be set before the selector, updateActionOverlay or any click
        // listener reads it, because it is lateinit and would throw if read unset.
        linkedActivitiesHolder.item = linkedActivitiesItem

        // Each child takes the group's action mode, and its checked flag is set to the group's
        // expanded flag: true for every child of an expanded group, false otherwise.
        linkedActivitiesItem.items.forEach {
            it.actionMode = linkedActivitiesItem.actionMode
            it.isChecked = linkedActivitiesItem.isExpanded
        }

        // When expanded, the header, overlay and nested list are only rebound here if the row last
        // showed other items.
        if (!linkedActivitiesItem.isExpanded || linkedActivitiesHolder.itemView.list.adapter == null || linkedActivitiesHolder.adapter.items != linkedActivitiesItem.items) {
            // Turning off CHANGING animations on the container lets the visibility changes below
            // apply at once instead of animating like an action-mode switch.
            linkedActivitiesHolder.disableLayoutTransition()

            linkedActivitiesHolder.selector.bind(linkedActivitiesItem)

            // In SELECT or REORDER mode the overlay shows its mode-specific control; in DEFAULT
            // mode all four action views are hidden.
            if (linkedActivitiesHolder.item.actionMode != ActivityDiaryDayItem.ActionMode.DEFAULT) {
                linkedActivitiesHolder.updateActionOverlay()
                linkedActivitiesHolder.itemView.action_container.visible()
            } else {
                linkedActivitiesHolder.itemView.action_container.gone()
                linkedActivitiesHolder.itemView.linked_activities_checkbox.gone()
                linkedActivitiesHolder.itemView.linked_activities_drag_handler.gone()
                linkedActivitiesHolder.itemView.linked_activities_action_mode_overlay.gone()
            }

            // Configure nested recycler view
            if (linkedActivitiesHolder.itemView.list.adapter == null) {
                linkedActivitiesHolder.itemView.list.layoutManager = LinearLayoutManager(linkedActivitiesHolder.itemView.context)
                linkedActivitiesHolder.itemView.list.itemAnimator = ActivityDiaryDayItemAnimator()

                val nestedThumbnailClickedListener = TrainingDetailsLinkedActivitiesItemThumbnailClickedListener(linkedActivitiesHolder)
                val nestedItemClickedListener = TrainingDetailsLinkedActivitiesItemClickListener(linkedActivitiesHolder)
                val nestedLongClickedListener = TrainingDetailsLinkedActivitiesItemLongClickedListener(linkedActivitiesHolder)

                // The nested builder routes long presses, thumbnail taps and item clicks to the
                // group-level forwarders, and reuses the outer builder's advance-state listener.
                val adapterBuilder = TrainingDetailsActivityItemViewHolderBuilder(nestedLongClickedListener, nestedThumbnailClickedListener, null, linkedActivitiesHolder.viewHolderBuilder.onAdvanceStateClickedListener)
                adapterBuilder.setOnItemClickedListener(nestedItemClickedListener)

                linkedActivitiesHolder.adapter = TrainingDetailsAdapter(adapterBuilder, linkedActivitiesHolder.listeners, null)

                val spacing = linkedActivitiesHolder.itemView.resources.getDimensionPixelSize(R.dimen.content_spacing)
                // The content_spacing dimension is passed negated, for example -16 for a 16 px
                // spacing. This runs once per holder because each addItemDecoration call stacks
                // another decoration.
                linkedActivitiesHolder.itemView.list.addItemDecoration(VerticalSpaceItemDecoration(-spacing))
                linkedActivitiesHolder.itemView.list.adapter = linkedActivitiesHolder.adapter
            }

            // toList stores a separate copy, so the next bind's content comparison checks what the
            // list last showed rather than the item's own list object.
            linkedActivitiesHolder.adapter.items = linkedActivitiesHolder.item.items.toList()
            linkedActivitiesHolder.adapter.notifyDataSetChanged()
        }
    }
}
