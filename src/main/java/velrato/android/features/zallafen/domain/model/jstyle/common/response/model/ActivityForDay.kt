/*
 * Holds one day's step, calorie, distance and duration totals, copied from a builder together with
 * daysAgo, plus a timestamp built from the year, month and day. Instances sort by that timestamp,
 * so lists of days can be ordered in time.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.model

import velrato.android.common.data.unit.Timestamp
import java.util.Calendar

class ActivityForDay(builder: ActivityForDayBuilder) : Comparable<ActivityForDay> {
    var daysAgo: Byte = builder.daysAgo
    var year: Int = builder.year
    var month: Int = builder.month
    var dayOfMonth: Int = builder.dayOfMonth
    var totalSteps: Int = builder.totalSteps
    var calories: Int = builder.calories
    var distanceInKm: Float = builder.distanceInKm
    var durationInMinutes: Int = builder.durationInMinutes
    lateinit var timestamp: Timestamp

    /**
     * The timestamp is computed only once, here. It starts from the current time of day, and later
     * changes to year, month or dayOfMonth do not update it.
     */
    init {
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.YEAR, year)
        timestamp = Timestamp.fromMillis(cal.timeInMillis)
    }

    /**
     * The timestamp includes the time of construction, so two objects for the same date that were
     * built at different moments do not compare as 0.
     */
    override fun compareTo(other: ActivityForDay): Int {
        // Equal timestamps compare as 0, so ordering of equal days is symmetric.
        if (this.timestamp.timeInMillis > other.timestamp.timeInMillis) {
            return 1
        } else if (this.timestamp.timeInMillis == other.timestamp.timeInMillis) {
            return 0
        } else {
            return -1
        }
    }

    /**
     * Running steps and both sleep fields always print as 0, because this class holds no such
     * values; month prints as it is stored.
     */
    override fun toString(): String {
        return "Date: $dayOfMonth-$month-$year" +
                " | TotalStep: $totalSteps" +
                " | RunningSteps: ${0}" +
                " | Calories: $calories" +
                " | DistanceInKM: $distanceInKm" +
                " | DurationInMinutes: $durationInMinutes" +
                " | SleepMinutesAM: ${0}" +
                " | SleepMinutesPM: ${0}" +
                " | DaysAgo: $daysAgo"
    }
}
