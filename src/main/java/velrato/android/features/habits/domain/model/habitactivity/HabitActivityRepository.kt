/*
 * Loads the current user's non-deleted activities in a timestamp range, joined with their activity
 * definitions, and maps each row to a HabitActivity through HabitActivityMapper, whose column
 * names this query's select list must keep matching.
 */
package velrato.android.features.habits.domain.model.habitactivity

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import javax.inject.Inject

/**
 * Repository for combining activity, mets and type information
 * for the habit tracking.
 */
class HabitActivityRepository @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var mapper: HabitActivityMapper

    /**
     * Both bounds are inclusive and are compared in milliseconds against the activity timestamp.
     */
    suspend fun findAllFromTill(from: Timestamp, to: Timestamp): List<HabitActivity> {
        val columns = ActivityTable.timestamp
        // The timestamp is divided by 1000 to turn milliseconds into Unix seconds, and DATE
        // formats it as a UTC calendar day, so an activity at local 00:30 in a UTC+2 zone gets the
        // previous day.
        val columnNames = "actinst.*, DATE($columns/1000, 'unixepoch') AS day,activitydef.activitytype, activitydef.met"

        // The left join keeps activities that have no matching definition, with NULL activitytype
        // and met.
        val query = SqlQueryBuilder()
            .selectColumns(columnNames)
            .from("actinst")
            .leftJoin("activitydef")
            .on(
                String.format(
                    "%s.%s = %s.%s",
                    "actinst",
                    ActivityTable.actdefId,
                    "activitydef",
                    "actdefid"
                )
            )
            .where(columns)
            .greaterThanOrEqual(from.timeInMillis)
            .and(columns)
            .lessThanOrEqual(to.timeInMillis)
            .and("actinst." + ActivityTable.deleted)
            .equalTo(0)
            .and(ActivityTable.userId)
            .equalTo(userDetails.userId)
            .build()

        val cursor = query.executeQuery()

        return cursor.mapCursorWith(mapper)
    }
}
