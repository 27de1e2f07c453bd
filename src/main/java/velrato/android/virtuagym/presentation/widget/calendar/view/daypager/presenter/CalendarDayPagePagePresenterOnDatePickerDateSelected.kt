/*
 * Sends a date chosen in the date picker to the pending calendar action: MOVE moves the current
 * item to that day, DUPLICATE copies it there, and any other option does nothing.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionItem

internal suspend fun CalendarDayPagePagePresenter.onDatePickerDateSelected(calendarActionsOptionItem: CalendarActionsOptionItem, timestamp: Timestamp) {
    when (calendarActionsOptionItem) {
        CalendarActionsOptionItem.MOVE -> {
            moveItemTo(timestamp)
        }
        CalendarActionsOptionItem.DUPLICATE -> {
            copyItemTo(timestamp)
        }
        else -> {
            return
        }
    }
}
