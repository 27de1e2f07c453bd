/*
 * Forwards a thumbnail tap on a nested activity to the group's inner thumbnail listener, passing
 * the enclosing group item together with the tapped activity's own isDone flag.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder

class TrainingDetailsLinkedActivitiesItemThumbnailClickedListener(private val holder: TrainingDetailsLinkedActivitiesItemViewHolder) : TrainingDetailsActivityItemViewHolderBuilder.OnThumbnailClickedListener {
    override fun onThumbnailClicked(item: ActivityDiaryDayItem) {
        holder.listeners.innerItemOnThumbnailClickedListener.onThumbnailClicked(holder.item, item.isDone)
    }
}
