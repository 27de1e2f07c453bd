/*
 * Models a day's opening hours as a day-of-week number plus a list of time ranges. Each range is
 * parsed into Calendar values on the current date. The constructor seeds the list with one range.
 */
package velrato.android.common.domain.model.club.openingperiod

import java.io.Serializable
import java.util.Calendar

class ClubOpeningPeriod(
    val dayOfWeek: Int,
    start: String,
    end: String
) : Serializable {
    val timeRanges: java.util.ArrayList<TimeRange> = java.util.ArrayList()

    init {
        timeRanges.add(TimeRange(start, end))
    }

    /**
     * Returns true only when the list has exactly one range whose hour and minute match. For
     * "00:00:00" to "00:00:00", the end rolls to the next midnight, so both show 00:00 and this
     * returns true.
     */
    fun isStartEqualToEnd(): Boolean {
        if (timeRanges.size == 1) {
            val start = timeRanges[0].start
            val end = timeRanges[0].end
            val hoursEqual = start[Calendar.HOUR_OF_DAY] == end[Calendar.HOUR_OF_DAY]
            val minutesEqual = start[Calendar.MINUTE] == end[Calendar.MINUTE]
            return hoursEqual && minutesEqual
        }
        return false
    }

    inner class TimeRange(start: String, end: String) : Serializable {
        val start: Calendar = parseTime(start)

        //  An end time of '00:00:00' is treated as '24:00:00', the end of the day
        val end: Calendar = parseTime(if (end == "00:00:00") "24:00:00" else end)

        /**
         * Starts from midnight today and adds the hours and minutes, ignoring seconds. "09:30:00"
         * gives 09:30 and "24:00:00" gives the next midnight. Input with fewer than two parts
         * throws.
         */
        fun parseTime(s: String): Calendar {
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.HOUR] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            cal[Calendar.AM_PM] = 0

            val parts = s.split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val hoursToAdd = parts[0].toInt()
            val minutesToAdd = parts[1].toInt()
            cal.add(Calendar.HOUR_OF_DAY, hoursToAdd)
            cal.add(Calendar.MINUTE, minutesToAdd)
            return cal
        }
    }
}
