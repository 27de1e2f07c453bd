/*
 * Tells which list change happened, a selection change or entering or leaving an action mode, as
 * item animator holder info.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import androidx.recyclerview.widget.RecyclerView

class ActivityDiaryDayItemChangeInfo(val action: ChangeAction) : RecyclerView.ItemAnimator.ItemHolderInfo() {

    enum class ChangeAction {
        SELECTION_CHANGED,
        ENTER_ACTION_MODE_REORDER,
        ENTER_ACTION_MODE_SELECT,
        EXIT_ACTION_MODE
    }
}
