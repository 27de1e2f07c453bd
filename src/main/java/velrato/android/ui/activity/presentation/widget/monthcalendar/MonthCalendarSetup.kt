/*
 * Holds the serializable selected date and optional bounds passed to the calendar dialog. init
 * clamps selectedDate into the bounds, checking minDate first. isDatePicker, declared in the body,
 * stays out of equals and copy.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar

import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

data class MonthCalendarSetup(
    var selectedDate: Timestamp,
    val minDate: Timestamp? = null,
    val maxDate: Timestamp? = null
) : Serializable {

    init {
        if (minDate != null && selectedDate.isBefore(minDate))
            selectedDate = minDate
        else if (maxDate != null && selectedDate.isAfter(maxDate))
            selectedDate = maxDate
    }

    /**
     * Set by [MonthCalendarBottomSheetFragment.Companion.newInstance] to configure the dialog as a date picker.
     */
    var isDatePicker = false

}
