/*
 * Turns one row of the club_event query, left-joined with activitydef, into a DiaryEventItem by
 * reading columns by name; DiaryEventItemInteractor hands this mapper to mapCursorWith to build
 * its list.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class DiaryEventItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<DiaryEventItem> {
    override fun fromCursor(cursor: Cursor): DiaryEventItem {
        // The start column feeds both timestamp and startTime. If CursorHelper.getString returns
        // null for event_id, the !! throws, while a null name becomes an empty string. isFullGrid
        // is always true.
        return DiaryEventItem(
            timestamp = Timestamp.fromMillis(CursorHelper.getLong(cursor, "start")),
            eventId = CursorHelper.getString(cursor, "event_id")!!,
            activityId = CursorHelper.getInt(cursor, "activity_definition_id"),
            clubId = CursorHelper.getLong(cursor, "club_id"),
            eventThumbnail = CursorHelper.getString(cursor, "still"),
            eventName = CursorHelper.getString(cursor, "name") ?: "",
            startTime = Timestamp.fromMillis(CursorHelper.getLong(cursor, "start")),
            endTime = Timestamp.fromMillis(CursorHelper.getLong(cursor, "end")),
            isDeleted = CursorHelper.getBoolean(cursor, "deleted"),
            isFullGrid = true
        )
    }
}
