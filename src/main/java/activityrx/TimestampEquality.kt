package activityrx

import velrato.android.common.data.unit.Timestamp

/**
 * A load timestamp is outdated once the day has changed since it was taken.
 */
object TimestampEquality {
    @JvmStatic
    fun isExpired(factory: Timestamp.Factory, timestamp: Timestamp): Boolean = !timestamp.isSameDay(factory.now())
}

fun Timestamp.Factory.isTimestampOutdated(timestamp: Timestamp): Boolean = TimestampEquality.isExpired(this, timestamp)

/** True once the given time is reached, i.e. it is not after now. */
fun Timestamp.Factory.isEqualTo(timestamp: Timestamp): Boolean = !timestamp.isAfter(now())
