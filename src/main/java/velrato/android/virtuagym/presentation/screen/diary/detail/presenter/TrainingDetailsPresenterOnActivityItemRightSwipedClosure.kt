/*
 * Reacts to a right swipe on an activity item by asking the presenter to reload its items.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

class TrainingDetailsPresenterOnActivityItemRightSwipedClosure(private val presenter: TrainingDetailsPresenter) : (ActivityDiaryDayItem) -> Unit {

    override fun invoke(p1: ActivityDiaryDayItem) {
        presenter.loadItems()
    }
}
