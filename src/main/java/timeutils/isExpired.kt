/*
 * Does the same check as refresh.isOutdated, through TimestampEquality.isExpired with this
 * factory.
 */
package timeutils

import activityrx.TimestampEquality
import velrato.android.common.data.unit.Timestamp

fun Timestamp.Factory.isExpired(timestamp: Timestamp): Boolean = TimestampEquality.isExpired(this, timestamp)
