/*
 * Kinds of month calendar entries. Each kind carries two drawable resource ids, one for when the
 * item is done and one for when it is not.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model

import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Represents the possible types for month calendar items.
 */
enum class MonthCalendarItemType(val resIdDoneState: Int,
                                 val resIdUndoneState: Int) {

    CLASSES(
            R.drawable.ic_month_calendar_booking_done,
            R.drawable.ic_month_calendar_booking_undone
    ),

    EXERCISE(
            R.drawable.ic_month_calendar_exercise_done,
            R.drawable.ic_month_calendar_exercise_undone
    )
}
