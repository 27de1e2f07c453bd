/*
 * Stores the timestamp in the given ContentValues under the key str, as its time in milliseconds
 * as a Long.
 */
package app.activity.callbacks;

import android.content.ContentValues;

import velrato.android.common.data.unit.Timestamp;

public final class TimestampValues {
    public static void putTimestamp(Timestamp timestamp, ContentValues contentValues, String str) {
        contentValues.put(str, Long.valueOf(timestamp.getTimeInMillis()));
    }
}
