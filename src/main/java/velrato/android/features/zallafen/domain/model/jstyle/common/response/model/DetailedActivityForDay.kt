/*
 * Holds one day's timestamp and its sleep minutes split at 6 PM, and orders instances by
 * timestamp.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.model

import velrato.android.common.data.unit.Timestamp
import java.util.Locale

class DetailedActivityForDay(val timestamp: Timestamp?, val sleepInMinutesTill6PM: Int, val sleepInMinutesFrom6PM: Int) : Comparable<DetailedActivityForDay> {
    init {
        // Construction fails unless the timestamp is non-null and after the epoch, so the !! uses
        // below cannot throw on a constructed instance.
        require(timestamp != null && timestamp.timeInSeconds > 0) { "Invalid timestamp" }
    }
    override fun compareTo(other: DetailedActivityForDay): Int {
        // Returns 0 when both timestamps are equal.
        if (this.timestamp!!.timeInMillis > other.timestamp!!.timeInMillis) {
            return 1
        } else if (this.timestamp.timeInMillis < other.timestamp.timeInMillis) {
            return -1
        } else {
            return 0
        }
    }

    override fun toString(): String {
        // Locale.ENGLISH keeps the %d values in ASCII digits, whatever the device locale is.
        return String.format(Locale.ENGLISH, "Date: %s | SleepTill6PM: %d | SleepFrom6PM: %d", timestamp!!.toDate().toString(), sleepInMinutesTill6PM, sleepInMinutesFrom6PM)
    }
}
