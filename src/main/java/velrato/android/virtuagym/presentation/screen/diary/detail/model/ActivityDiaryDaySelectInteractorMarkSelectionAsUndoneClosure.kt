package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

/**
 * A filter that can be applied to a selection, to filter for activities that can be marked as Undone.
 */

object ActivityDiaryDaySelectInteractorMarkSelectionAsUndoneClosure : Function1<ActivityDiaryDayItem, Boolean> {

    /**
     * Only items already done pass, so undone items are skipped when marking as undone.
     */
    override fun invoke(item: ActivityDiaryDayItem): Boolean {
        return item.isDone
    }
}
