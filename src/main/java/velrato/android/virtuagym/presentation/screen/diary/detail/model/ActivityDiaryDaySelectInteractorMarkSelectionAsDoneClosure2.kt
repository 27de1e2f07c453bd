package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import rx.Single

/**
 * The action that needs to be performed when marking activities as Done.
 */

class ActivityDiaryDaySelectInteractorMarkSelectionAsDoneClosure2(private val interactor: ActivityDiaryDaySelectInteractor) : Function1<ActivityDiaryDayItem, Single<ActivityDiaryDayItem>> {

    /**
     * This delegates to markAsDone. Each item is flagged done as soon as this is invoked, before
     * the returned Single is subscribed.
     */
    override fun invoke(item: ActivityDiaryDayItem): Single<ActivityDiaryDayItem> {
        return interactor.markAsDone(item)
    }
}
