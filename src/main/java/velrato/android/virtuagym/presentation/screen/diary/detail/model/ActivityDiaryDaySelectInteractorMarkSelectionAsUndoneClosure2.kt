package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import rx.Single

/**
 * The action that needs to be performed when marking activities as Undone.
 */

class ActivityDiaryDaySelectInteractorMarkSelectionAsUndoneClosure2(private val interactor: ActivityDiaryDaySelectInteractor) : Function1<ActivityDiaryDayItem, Single<ActivityDiaryDayItem>> {

    /**
     * This delegates to markAsUndone. The item's flag is cleared on invocation, and its result is
     * delivered on the main thread.
     */
    override fun invoke(item: ActivityDiaryDayItem): Single<ActivityDiaryDayItem> {
        return interactor.markAsUndone(item)
    }
}
