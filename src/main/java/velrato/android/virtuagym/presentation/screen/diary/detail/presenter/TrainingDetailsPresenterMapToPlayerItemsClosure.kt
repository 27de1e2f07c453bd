/*
 * A predicate that accepts every diary day item, so a filter using it keeps the whole list.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem

object TrainingDetailsPresenterMapToPlayerItemsClosure : (ActivityDiaryDayItem) -> Boolean {
    override fun invoke(it: ActivityDiaryDayItem) = true
}
