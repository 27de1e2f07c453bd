/*
 * Handles long presses for two kinds of training-details rows, picking the row kind by the
 * constructor used. onLongClick casts the holder back and passes its item to the row's long-click
 * callback. It returns true to mark the press consumed.
 */
package listeners

import android.view.View
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesItemViewHolder

class TrainingDetailsLongClickListener : View.OnLongClickListener {
    val holder: Any
    val type: Int

    @Override
    override fun onLongClick(v: View): Boolean {
        var currentType = type
        when (currentType) {
            0 -> {
                var self = holder as TrainingDetailsActivityItemViewHolder
                // Returns true even when no longClickListener is set, so the press counts as
                // consumed either way.
                self.longClickListener?.onLongClicked(self.item)
                return true
            }
            else -> {
                var self = holder as TrainingDetailsLinkedActivitiesItemViewHolder
                // Outside ActionMode.DEFAULT the press is not passed on, and returning false
                // reports it as not consumed.
                if (self.item.actionMode !== ActivityDiaryDayItem.ActionMode.DEFAULT) {
                    return false
                }
                self.listeners.innerOnItemLongClickedListener.onLongClicked(self.item)
                return true
            }
        }
    }

    constructor(holder: TrainingDetailsActivityItemViewHolder) {
        this.type = 0
        this.holder = holder
    }

    constructor(holder: TrainingDetailsLinkedActivitiesItemViewHolder) {
        this.type = 1
        this.holder = holder
    }
}
