/*
 * A list item for the training footer row whose identity is its actionMode alone, since equals and
 * hashCode compare only that field.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

class TrainingDetailsButtonListItem(
    var actionMode: ActivityDiaryDayItem.ActionMode = ActivityDiaryDayItem.ActionMode.DEFAULT
) : ListItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingDetailsButtonListItem) return false

        return this.actionMode == other.actionMode
    }

    override fun hashCode(): Int = actionMode.hashCode()
    /**
     * The stable id is always 0 and the view type always 5, so every instance stands for the same
     * row and instances differ only by mode.
     */
    override fun getStableId(): Long {
        return 0
    }
    override fun getViewType(): Int {
        return 5
    }

    override fun toString(): String {
        return buildString {
            append("TrainingDetailsButtonListItem(")
            append("actionMode=")
            append(actionMode)
            append(')')
        }
    }
}
