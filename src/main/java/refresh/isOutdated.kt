/*
 * Answers with TimestampEquality.isExpired, given this factory and the timestamp unchanged.
 */
package refresh

import activityrx.TimestampEquality
import velrato.android.common.data.unit.Timestamp

fun Timestamp.Factory.isOutdated(timestamp: Timestamp): Boolean = TimestampEquality.isExpired(this, timestamp)
