/*
 * Holds the view type constant reported by diary day rows.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

class ActivityDiaryDayItemViewType {

    companion object {
        const val DAY_ITEM = 1
    }
}
