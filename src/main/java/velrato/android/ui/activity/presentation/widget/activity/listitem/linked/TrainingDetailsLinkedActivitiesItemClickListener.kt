/*
 * Forwards a click on one nested activity to the group's inner click listener, passing the
 * enclosing group item and the clicked activity's position within it.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder

class TrainingDetailsLinkedActivitiesItemClickListener(private val holder: TrainingDetailsLinkedActivitiesItemViewHolder) : ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityDiaryDayItem> {

    override fun onItemClicked(item: ActivityDiaryDayItem) {
        with(item) {
            // indexOf matches by equality and returns -1 when the clicked activity is not in the
            // group's current items.
            holder.listeners.innerOnItemClickedListener.onItemClicked(holder.item, holder.item.items.indexOf(item))
        }
    }
}
