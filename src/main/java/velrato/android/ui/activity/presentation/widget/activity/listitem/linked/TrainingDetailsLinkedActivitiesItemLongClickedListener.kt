/*
 * Turns a long press on any nested activity into a long press on the whole group, using the
 * group's inner long-click listener; the pressed activity itself is not passed on.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder

class TrainingDetailsLinkedActivitiesItemLongClickedListener(private val holder: TrainingDetailsLinkedActivitiesItemViewHolder) : TrainingDetailsActivityItemViewHolderBuilder.OnLongClickedListener {
    override fun onLongClicked(item: ActivityDiaryDayItem) {
        holder.listeners.innerOnItemLongClickedListener.onLongClicked(holder.item)
    }
}
