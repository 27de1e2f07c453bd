/*
 * Reads the timestamp column of one cursor row as milliseconds and returns it as a Timestamp, or
 * null when the value is 0 or negative.
 */
package velrato.android.activity_core.domain.db.activity

import android.database.Cursor
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp

object ActivityRepositoryMapToTimestampsClosure : (Cursor) -> Timestamp? {

    override fun invoke(cursorRow: Cursor): Timestamp? {
        val value = CursorHelper.getLong(cursorRow, ActivityTable.timestamp)
        return if (value > 0) Timestamp.fromMillis(value) else null
    }
}
