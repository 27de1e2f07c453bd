package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

/**
 * Maps one joined club_event row; columns from activitydef may be null after the left join.
 */
class DiaryEventItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper {
    override fun map(cursor: Cursor): DiaryEventItem {
        return DiaryEventItem(
            timestamp = Timestamp.fromMillis(CursorHelper.getLong(cursor, "start")),
            eventId = CursorHelper.getString(cursor, "event_id")!!,
            activityDefinitionId = CursorHelper.getInt(cursor, "activity_definition_id"),
            clubId = CursorHelper.getLong(cursor, "club_id"),
            isStillActivity = CursorHelper.getString(cursor, "still"),
            name = CursorHelper.getString(cursor, "name") ?: "",
            start = Timestamp.fromMillis(CursorHelper.getLong(cursor, "start")),
            end = Timestamp.fromMillis(CursorHelper.getLong(cursor, "end")),
            isDeleted = CursorHelper.getBoolean(cursor, "deleted"),
            isFullGrid = true
        )
    }
}
