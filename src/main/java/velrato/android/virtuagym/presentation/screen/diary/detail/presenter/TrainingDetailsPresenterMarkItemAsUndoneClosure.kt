/*
 * Runs after an item is marked undone: it flags the presenter as changed, then reloads the items
 * so the list shows the new state.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

class TrainingDetailsPresenterMarkItemAsUndoneClosure(private val presenter: TrainingDetailsPresenter) : (ActivityDiaryDayItem) -> Unit {
    override fun invoke(item: ActivityDiaryDayItem) {
        presenter.hasChanges = true
        presenter.loadItems()
    }
}
