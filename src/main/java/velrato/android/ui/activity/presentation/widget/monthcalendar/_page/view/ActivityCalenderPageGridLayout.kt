/*
 * A fixed grid of 7 columns and 6 rows of day cells. It indexes each cell's holder by start-of-day
 * seconds and moves the selected styling from the old cell to the cell for a new date.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import velrato.android.common.data.unit.Timestamp

@SuppressLint("ViewConstructor")
class ActivityCalenderPageGridLayout(context: Context?, attrs: AttributeSet?) : GridLayout(context, attrs) {

    var selectedDay: Timestamp? = null
    /**
     * Filled by the page fragment and keyed by startOfDay().timeInSeconds, so every lookup must
     * normalise the date the same way.
     */
    val holdersByDay = mutableMapOf<Long, ActivityCalendarDayViewHolder>()

    companion object {
        const val COLUMN_COUNT = 7
        const val ROW_COUNT = 6
    }

    init {
        setColumnCount(COLUMN_COUNT)
        rowCount = ROW_COUNT
    }

    fun resetSelection() {
        holdersByDay.values.find { it.selected }?.resetDayStyle()
    }

    /**
     * A date with no cell on this page still becomes selectedDay, but no cell gets the selected
     * style.
     */
    fun setNewSelectedDate(timestamp: Timestamp) {
        selectedDay = timestamp
        resetSelection()
        holdersByDay[timestamp.startOfDay().timeInSeconds]?.styleAsSelected()
    }
}
