/*
 * Bundles the callbacks a linked-activities group row needs: checkbox changes, dragging, and
 * click, long-click and thumbnail taps on its inner items. The type parameters tie inner item and
 * group item together, so every listener receives the same group type. The drag listener is the
 * only one that may be null.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityActionModeViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem

class ActivityDiaryDayLinkedActivitiesListeners<
    InnerItem : LinkableActivityListItem,
    Item : LinkedActivitiesListItem<out InnerItem>
> (
    val checkBoxChangedListener: CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<InnerItem, Item>,
    val onDragListener: ActivityActionModeViewHolder.OnDragListener?,
    val innerOnItemClickedListener: LinkedActivitiesItemViewHolder.OnItemClickedListener<InnerItem, Item>,
    val innerOnItemLongClickedListener: OnLongClickedListener<InnerItem, Item>,
    val innerItemOnThumbnailClickedListener: OnThumbnailClickedListener<InnerItem, Item>
) {

    /**
     * Item is contravariant, so a listener written for a wider group type can be passed where a
     * narrower one is expected.
     */
    interface OnLongClickedListener<out InnerItem : LinkableActivityListItem, in Item : LinkedActivitiesListItem<out InnerItem>> {
        fun onLongClicked(item: Item)
    }

    /**
     * Receives the group item together with a selection flag for the thumbnail tap.
     */
    interface OnThumbnailClickedListener<out InnerItem : LinkableActivityListItem, in Item : LinkedActivitiesListItem<out InnerItem>> {
        fun onThumbnailClicked(item: Item, itemSelected: Boolean)
    }
}
