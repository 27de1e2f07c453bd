package contentvalues

import android.content.ContentValues
import velrato.android.common.data.unit.Timestamp

/**
 * Stores the timestamp as milliseconds under [key], or null when there is none; read back with
 * Timestamp.fromMillis.
 */
fun putTimestamp(timestamp: Timestamp?, values: ContentValues, key: String) {
    values.put(key, timestamp?.timeInMillis)
}
