package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

/**
 * A filter that can be applied to a selection, to filter for activities that can be marked as Done.
 */

object ActivityDiaryDaySelectInteractorMarkSelectionAsDoneClosure : Function1<ActivityDiaryDayItem, Boolean> {

    /**
     * Only items that are not yet done pass, so done items are never marked again.
     */
    override fun invoke(item: ActivityDiaryDayItem): Boolean {
        return !item.isDone
    }
}
