package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activity.operation.MarkActivitiesDoneByEventId
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWith
import javax.inject.Inject

class DiaryEventItemInteractor @Inject constructor() {

    @Inject
    lateinit var mapper: DiaryEventItemMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * @param from timestamp for the beginning of the desired timeframe
     * @param to timestamp for the end of the desired timeframe
     */
    suspend fun getDiaryDayEventItemsForTimeframe(from: Timestamp, to: Timestamp?): List<DiaryEventItem> {
        // The left join keeps events whose activity definition is missing; name and still are then
        // null.
        val activityDefinitionJoin = listOf(
            " left join activitydef on",
            " (",
            " activitydef.actdefid",
            " = ",
            " club_event.activity_definition_id",
            " )"
        ).joinToString("")

        val eventsQuery = SqlQueryBuilder().apply {
            selectColumns(
                "club_event.*",
                "name",
                "still"
            )

            from("club_event")

            appendRaw(activityDefinitionJoin)

            where("user_id")
            equalTo(userDetails.userId)
            and("start")
            greaterThanOrEqual(from.timeInMillis)
            // With no end timestamp the range is open-ended, so every later event is returned.
            if (to != null) {
                and("start")
                lessThanOrEqual(to.timeInMillis)
            }
            // Only online events, deleted ones are skipped
            and("club_event.deleted")
            equalTo(0)
            orderBy("start ASC")
        }.build()

        return SelectDatabaseOperation(eventsQuery).execute().mapCursorWith(mapper)
    }

    /**
     * Get a list of event ids for events that have associated activities in the past 3 months, but aren't yet marked done.
     */
    private suspend fun getUndoneEventIdsFromPast90Days(): List<String> {
        // Uses 90 days, not calendar months, so the window is always exactly 90 days regardless of
        // month lengths.
        val fromThreeMonthsAgo = Timestamp.daysFromNow(-90)
        val now = Timestamp.now()

        val query = SqlQueryBuilder().apply {
            selectColumns("club_event.event_id ")
            from("actinst")
            // Left join means activities without a matching event yield a null start, which the
            // start filters then exclude.
            appendRaw(listOf(
                " left join club_event on",
                " (",
                " club_event.event_id",
                " = ",
                " actinst.${ActivityTable.eventId}",
                " )"
            ).joinToString(""))
            where("actinst.${ActivityTable.userId}"); equalTo(userDetails.userId)
            and(ActivityTable.done); equalTo(0)
            and("start"); greaterThanOrEqual(fromThreeMonthsAgo.timeInMillis)
            and("start"); lessThanOrEqual(now.timeInMillis)
        }.build()

        return SelectDatabaseOperation(query).execute().mapCursorWith(DiaryEventIdMapper())
    }

    /**
     * Mark all activities in the past 3 months associated with events as done.
     *
     * Discover all events with associated planned activities from between today and 90 days ago.
     */
    suspend fun markEventActivitiesInPast3MonthsDone() {
        // An empty list is passed through unchanged when no undone events are found.
        val eventIdsFromPast90Days = getUndoneEventIdsFromPast90Days()
        MarkActivitiesDoneByEventId(eventIdsFromPast90Days).execute()
    }

    class DiaryEventIdMapper : Mapper(), Mapper.CursorMapper<String> {
        override fun fromCursor(cursor: Cursor): String {
            // Assumes event_id is never null; a null row throws here.
            return CursorHelper.getString(cursor, "event_id")!!
        }
    }
}
