/*
 * Reads calendar day items from the database. queryDayItems runs a select query built by the
 * caller and maps every cursor row through MapCursorToDayItems into a MonthCalendarItem. The
 * caller also reads userDetails here to limit the query to the current user.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model

import android.database.Cursor

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapWith

import javax.inject.Inject

/**
 * Repository for querying [MonthCalendarItem]s.
 */
class ActivityCalendarDayItemRepository @Inject constructor() : Repository<MonthCalendarItem>() {

    @Inject lateinit var userDetails: UserDetails

    /**
     * Suspends while the select operation runs, then converts the returned cursor row by row with
     * the inner mapper.
     */
    suspend fun queryDayItems(query: SqlQueryBuilder.SqlQuery): List<MonthCalendarItem> {
        val operation: AsyncDatabaseOperation<Cursor> = SelectDatabaseOperation(query)
        val cursor = operation.execute()
        return cursor.mapWith(MapCursorToDayItems())
    }

    inner class MapCursorToDayItems : Mapper.CursorMapper<MonthCalendarItem> {

        override fun fromCursor(cursor: Cursor): MonthCalendarItem {
            val classId = CursorHelper.getString(cursor, ActivityTable.eventId)
            val timestamp = CursorHelper.getLong(cursor, ActivityTable.timestamp)
            val isDone = CursorHelper.getBoolean(cursor, ActivityTable.done)
            // A row with any non-empty event id becomes CLASSES; a null or empty event id becomes
            // EXERCISE.
            val type = if (!classId.isNullOrEmpty()) MonthCalendarItemType.CLASSES else MonthCalendarItemType.EXERCISE
            // The stored millisecond timestamp is wrapped as the item's day timestamp.
            return MonthCalendarItem(type, isDone, Timestamp.fromMillis(timestamp))
        }
    }
}
