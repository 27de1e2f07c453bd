/*
 * Immutable data class describing one calendar entry: its kind, its done flag and its day.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model

import velrato.android.common.data.unit.Timestamp

data class MonthCalendarItem(val type: MonthCalendarItemType,
                             val isDone: Boolean, val dayTimestamp: Timestamp)
