/*
 * Holds a point in time as a duration in a given TimeUnit and answers calendar questions about it
 * in the device's default time zone and locale. Every query builds a fresh Calendar from
 * timeInMillis, and both fields are val, so an instance never changes. Boundary helpers such as
 * startOfDay, endOfWeek and endOfMonth return new instances through withTime and fromMillis. The
 * companion creates instances from millis, seconds, local seconds or the current clock.
 */
package velrato.android.common.data.unit

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class Timestamp : Serializable {

    /**
     * Stored as given; timeInMillis and timeInSeconds convert it through unit, so fromSeconds(90)
     * gives timeInMillis 90000.
     */
    private val duration: Long
    private val unit: TimeUnit

    constructor(duration: Long, unit: TimeUnit) {
        this.duration = duration
        this.unit = unit
    }

    /**
     * Keeps this instant's calendar date in the default time zone and replaces only the time of
     * day.
     */
    fun withTime(hour: Int, minute: Int, second: Int, millisecond: Int): Timestamp {
        val calendar = getCalendar(this)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        calendar.set(Calendar.MILLISECOND, millisecond)

        return Timestamp(calendar.timeInMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * Reads only the argument, not this instance, and returns a new Calendar on each call, so
     * callers can change it freely.
     */
    fun getCalendar(timestamp: Timestamp): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp.timeInMillis
        return calendar
    }

    /**
     * Day of year and year are both taken in the default time zone, so the result depends on the
     * device zone.
     */
    fun isSameDay(timestamp: Timestamp): Boolean {
        val isSameDayOfYear =
            getCalendar(timestamp)[Calendar.DAY_OF_YEAR] == getCalendar(this)[Calendar.DAY_OF_YEAR]
        val isSameYear = getCalendar(timestamp)[Calendar.YEAR] == year
        return isSameDayOfYear && isSameYear
    }

    val year: Int
        get() = getCalendar(this)[Calendar.YEAR]

    val month: Int
        get() = getCalendar(this)[Calendar.MONTH]

    fun isSameMonth(timestamp: Timestamp): Boolean {
        val isSameMonthOfYear = getCalendar(timestamp)[Calendar.MONTH] == month
        val isSameYear = getCalendar(timestamp)[Calendar.YEAR] == year
        return isSameMonthOfYear && isSameYear
    }

    fun isSameWeek(timestamp: Timestamp): Boolean {
        // The calendar years must match too, so a week spanning two years compares as different
        // weeks here.
        val isSameWeekOfYear =
            timestamp.startOfWeek().isSameDay(startOfWeek())
        val isSameYear = getCalendar(timestamp)[Calendar.YEAR] == getCalendar(this)[Calendar.YEAR]
        return isSameWeekOfYear && isSameYear
    }

    val isToday: Boolean
        get() = isSameDay(now())

    /**
     * Yesterday is now minus one calendar day, so this is true for any time on that date.
     */
    val isYesterday: Boolean
        get() {
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DAY_OF_YEAR, -1)
            return isSameDay(fromMillis(yesterday.timeInMillis))
        }

    val isTomorrow: Boolean
        get() {
            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DAY_OF_YEAR, 1)
            return isSameDay(fromMillis(tomorrow.timeInMillis))
        }

    /**
     * Counts calendar days from this date to the argument's date, ignoring the time of day, and is
     * negative when the argument is earlier. Example: 30 Dec 2023 (day 364) to 2 Jan 2024 (day 2)
     * gives -362, plus 365 for 2023, which is 3.
     */
    fun daysUntil(timestamp: Timestamp): Int {
        val targetCalendar = getCalendar(timestamp)

        val targetYear = targetCalendar[Calendar.YEAR]
        var targetDayOfYear = targetCalendar[Calendar.DAY_OF_YEAR]
        targetDayOfYear += 0

        val currentCalendar = getCalendar(this)
        val originalDay = currentCalendar[Calendar.DAY_OF_YEAR]

        var days = targetDayOfYear - originalDay

        if (targetYear > currentCalendar[Calendar.YEAR]) {
            // Every year ahead, add the number of days in that year.
            while (currentCalendar[Calendar.YEAR] < targetYear) {
                days += currentCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                currentCalendar.add(Calendar.YEAR, 1)
            }
        } else if (targetYear < currentCalendar[Calendar.YEAR]) {
            // Every year behind, subtract the number of days in that year.
            while (targetYear < currentCalendar[Calendar.YEAR]) {
                // The year is stepped back before its length is read. Example: 2 Jan 2024 to 30
                // Dec 2023 gives 364 - 2 = 362, minus 365 for 2023, which is -3.
                currentCalendar.add(Calendar.YEAR, -1)
                days -= currentCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            }
        }

        return days
    }

    val dayOfMonth: Int
        get() = getCalendar(this)[Calendar.DAY_OF_MONTH]

    val dayOfWeek: Int
        get() = getCalendar(this)[Calendar.DAY_OF_WEEK]

    val timeInMillis: Long
        get() = unit.toMillis(duration)

    /**
     * TimeUnit conversion truncates, so 1999 ms gives 1 second; isInFuture, isBeforeToday and
     * isAfterToday compare at this one-second precision.
     */
    val timeInSeconds: Long
        get() = unit.toSeconds(duration)

    fun startOfDay(): Timestamp {
        return withTime(0, 0, 0, 0)
    }

    fun endOfDay(): Timestamp {
        return withTime(23, 59, 59, 0)
    }

    fun noon(): Timestamp {
        return withTime(12, 0, 0, 0)
    }

    /**
     * Setting DAY_OF_WEEK moves within the current week to the locale's first day, then startOfDay
     * moves to midnight; with Sunday first, a Wednesday maps to the preceding Sunday.
     */
    fun startOfWeek(): Timestamp {
        val firstDayBegin = getCalendar(this)
        firstDayBegin[Calendar.DAY_OF_WEEK] = firstDayBegin.firstDayOfWeek
        return fromMillis(firstDayBegin.timeInMillis).startOfDay()
    }

    fun endOfWeek(): Timestamp {
        val firstDayBegin = getCalendar(this)
        // With Sunday (1) as the first day this sets Saturday (7), the last day of the same week,
        // at 23:59:59.
        firstDayBegin[Calendar.DAY_OF_WEEK] = firstDayBegin.firstDayOfWeek + 6
        return fromMillis(firstDayBegin.timeInMillis).endOfDay()
    }

    fun startOfMonth(): Timestamp {
        val firstDayBegin = getCalendar(this)
        firstDayBegin[Calendar.DAY_OF_MONTH] = firstDayBegin.getActualMinimum(Calendar.DAY_OF_MONTH)
        return fromMillis(firstDayBegin.timeInMillis).startOfDay()
    }

    fun endOfMonth(): Timestamp {
        val firstDayBegin = getCalendar(this)
        // getActualMaximum follows the month's length, for example 29 for February in a leap year.
        firstDayBegin[Calendar.DAY_OF_MONTH] = firstDayBegin.getActualMaximum(Calendar.DAY_OF_MONTH)
        return fromMillis(firstDayBegin.timeInMillis).endOfDay()
    }

    fun daysBetween(timestamp: Timestamp): Int {
        return abs(daysUntil(timestamp))
    }

    fun format(format: SimpleDateFormat): String {
        return format.format(getCalendar(this).time)
    }

    /**
     * Day is the minimum resolution, so differences smaller than a day are not shown in hours or
     * minutes.
     */
    val relativeTimeString: String
        get() = android.text.format.DateUtils.getRelativeTimeSpanString(
            timeInMillis,
            System.currentTimeMillis(), android.text.format.DateUtils.DAY_IN_MILLIS,
            android.text.format.DateUtils.FORMAT_ABBREV_WEEKDAY
        ).toString()

    /**
     * An instant within the current second is not in the future, because both sides are truncated
     * to seconds.
     */
    fun isInFuture(): Boolean {
        return timeInSeconds > now().timeInSeconds
    }

    fun isBeforeToday(): Boolean {
        return timeInSeconds < now().startOfDay().timeInSeconds
    }

    fun isAfter(timestamp: Timestamp): Boolean {
        return getCalendar(this).after(getCalendar(timestamp))
    }

    fun isThisWeek(): Boolean {
        return isSameWeek(now())
    }

    val isThisYear: Boolean
        get() = now().year == year

    /**
     * Compares against 23:59:59 today, so it is true only from the next day on; 23:59:59.500 today
     * counts as not after.
     */
    val isAfterToday: Boolean
        get() = timeInSeconds > now().endOfDay().timeInSeconds

    fun isBefore(timestamp: Timestamp): Boolean {
        return getCalendar(this).before(getCalendar(timestamp))
    }

    override fun toString(): String {
        return toDate().toString()
    }

    fun toDate(): Date {
        return Date(timeInMillis)
    }

    companion object Factory {
        /**
         * The factory itself, for callers that reach it as Timestamp.factory.
         */
        val factory: Factory
            get() = this

        fun now(): Timestamp {
            return fromMillis(System.currentTimeMillis())
        }

        /**
         * Returns midnight at the start of the date that many calendar days from today; 0 gives
         * the start of today, and negative values go back.
         */
        fun daysFromNow(days: Int): Timestamp {
            val beginningOfNextMonth = Calendar.getInstance()
            beginningOfNextMonth.add(Calendar.DAY_OF_MONTH, days)
            beginningOfNextMonth[Calendar.HOUR_OF_DAY] = 0
            beginningOfNextMonth[Calendar.MINUTE] = 0
            beginningOfNextMonth[Calendar.SECOND] = 0
            beginningOfNextMonth[Calendar.MILLISECOND] = 0
            return fromMillis(beginningOfNextMonth.timeInMillis)
        }

        fun fromMillis(millis: Long): Timestamp {
            return Timestamp(millis, TimeUnit.MILLISECONDS)
        }

        fun fromSeconds(seconds: Long): Timestamp {
            return Timestamp(seconds, TimeUnit.SECONDS)
        }

        /**
         * Seconds that count the device's wall-clock time as if it were UTC (as some API versions
         * send them): the device time zone's offset at that time is taken off.
         */
        fun fromLocalSeconds(localSeconds: Long): Timestamp {
            // Example: in a zone at UTC+2, localSeconds 7200 gives 7200000 millis, less a 7200000
            // offset, which is the epoch.
            val localMillis = localSeconds * 1000
            return fromMillis(localMillis - java.util.TimeZone.getDefault().getOffset(localMillis))
        }
    }
}
