/*
 * Builds the history card series for the last seven days or four weeks and fills gaps with
 * zero-calorie items. Both methods fetch daily totals from the repository, then step a calendar
 * forward until it passes the end of today, matching results to each step.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model

import velrato.android.common.data.unit.Timestamp
import java.util.Calendar
import javax.inject.Inject

class HistoryCardModel @Inject constructor() {

    @Inject
    lateinit var repository: HistoryCardRepository

    suspend fun getDayItems(): List<HistoryCardItem> {
        // Six days back plus today gives seven steps; the loop keeps this time of day, so the last
        // step is today and the next one lands on tomorrow.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -6) }
        val startTimeStamp = Timestamp.Factory.fromMillis(start.timeInMillis)

        val result = repository.findSince(startTimeStamp, HistoryCardRepository.GroupByOptions.GROUP_BY_DAY)

        val items = mutableListOf<HistoryCardItem>()
        val dayCalendar = startTimeStamp.getCalendar(startTimeStamp)
        while (isBeforeToday(dayCalendar)) {
            val dayTimestamp = Timestamp.Factory.fromMillis(dayCalendar.timeInMillis)
            var isEmpty = true
            // Only the first result on the same day is used; a day with no result gets a zero
            // item.
            for (item in result) {
                if (item.startDay.isSameDay(dayTimestamp)) {
                    items.add(item)
                    isEmpty = false
                    break
                }
            }
            if (isEmpty) {
                items.add(HistoryCardItem(dayTimestamp, 0, null))
            }
            dayCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return items
    }

    suspend fun getWeekItems(): List<HistoryCardItem> {
        val start = Calendar.getInstance().apply { 
            // Three weeks back, moved to the first day of that week, gives four weekly steps up to
            // the current week.
            add(Calendar.WEEK_OF_YEAR, -3)
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        }
        val startTimestamp = Timestamp.Factory.fromMillis(start.timeInMillis)

        val result = repository.findSince(startTimestamp, HistoryCardRepository.GroupByOptions.GROUP_BY_DAY)

        val items = mutableListOf<HistoryCardItem>()
        val dayCalendar = startTimestamp.getCalendar(startTimestamp)
        while (isBeforeToday(dayCalendar)) {
            val weekTimestamp = Timestamp.Factory.fromMillis(dayCalendar.timeInMillis)
            var isEmpty = true
            // Daily totals in one week are merged: the first is changed to span the week and
            // added, and later ones add to its value, so 100 and 250 kcal give one 350 item.
            result.asSequence().filter { it.startDay.isSameWeek(weekTimestamp) }.forEach { 
                if (isEmpty) {
                    it.startDay = it.startDay.startOfWeek()
                    it.endDay = it.startDay.endOfWeek()
                    items.add(it)
                    isEmpty = false
                } else {
                    // Add to existing item
                    items[items.size - 1].value += it.value
                }
            }
            if (isEmpty) {
                items.add(HistoryCardItem(weekTimestamp.startOfWeek(), 0, weekTimestamp.endOfWeek()))
            }
            dayCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        }

        return items
    }

    /**
     * True for any moment up to the end of the current day, so today counts.
     */
    fun isBeforeToday(calendar: Calendar) = !Timestamp.Factory.fromMillis(calendar.timeInMillis).isAfter(Timestamp.Factory.now().endOfDay())

    enum class Options(val id: Int) {
        OPTION_7_DAYS(0),
        OPTION_4_WEEKS(1)
    }
}
