/*
 * Play-button click handler that opens the activity player on the first diary item and does
 * nothing when the list is empty.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.view.View

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter

class TrainingDetailsActivityInitPlayButtonClosure(private val activity: TrainingDetailsActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val presenter = activity.presenter
        val items = presenter.listOfDiaryItems() as ArrayList<ActivityDiaryDayItem>
        if (!items.isEmpty()) {
            val firstItem = items[0]
            // The second argument is true unless the view is in the EXTERNAL display state.
            presenter.openActivityPlayer(firstItem, presenter.view.state != TrainingDetailsPresenter.DisplayState.EXTERNAL)
        }
    }
}
