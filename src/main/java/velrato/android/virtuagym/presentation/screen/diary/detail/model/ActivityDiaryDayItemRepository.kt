/*
 * Loads one user's activity diary entries for a single calendar day, optionally limited to one
 * training session. It builds a SQL query that joins activity instances with their definitions,
 * plan instances, plans and training session links. It then runs the query and turns each cursor
 * row into an ActivityDiaryDayItem through the injected mapper. Both injected fields must be set
 * before findForDay runs, because lateinit properties throw when read unset.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWith
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import javax.inject.Inject

class ActivityDiaryDayItemRepository @Inject constructor() {

    @Inject
    lateinit var mapper: ActivityDiaryDayItemMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Qualifies a column with the actinst table name, so activityInstanceColumn("*") gives
     * "actinst.*"; this keeps names unambiguous across the joined tables.
     */
    fun activityInstanceColumn(columnName: String) = "actinst.$columnName"

    /**
     * Qualifies a column with the activitydef table, e.g. "activitydef.name".
     */
    fun activityDefinitionColumn(columnName: String) = "activitydef.$columnName"

    /**
     * Returns the current user's non-deleted entries without an event id whose timestamp lies
     * within the day containing the given timestamp, sorted by ord ascending.
     */
    suspend fun findForDay(timestamp: Timestamp, trainingSessionGuid: String?): List<ActivityDiaryDayItem> {
        // Both day bounds are compared inclusively below, so entries exactly at the start or end
        // of the day are included.
        val dayStartTimeStamp = timestamp.startOfDay().timeInMillis
        val dayEndTimeStamp = timestamp.endOfDay().timeInMillis

        // The plan instance ids are aliased, e.g. plan_instance_local_id, so the mapper can read
        // them by name without clashing with actinst columns.
        val query = SqlQueryBuilder()
            .selectColumns(
                activityInstanceColumn("*"),
                activityDefinitionColumn("name"),
                activityDefinitionColumn("actdefid"),
                activityDefinitionColumn("thumbnail"),
                activityDefinitionColumn("thumbnail_female"),
                activityDefinitionColumn("pro"),
                activityDefinitionColumn("activitytype"),
                activityDefinitionColumn("equipment"),
                activityDefinitionColumn("usesweights"),
                activityDefinitionColumn("hasdistance"),
                activityDefinitionColumn("difficulty"),
                activityDefinitionColumn("readonly"),
                activityDefinitionColumn("met"),
                activityDefinitionColumn("club_id"),
                "pi._id as plan_instance_local_id",
                "pi.plan_inst_id as plan_instance_remote_id",
                "pi.local_plan_definition_id",
                "pi.remote_plan_definition_id",
            )
            .from("actinst")
            // Note that `as` in raw SQL is also valid
            .appendRaw(
                " left join activitydef on actinst.actdefid = activitydef.actdefid" +
                    // Join the plan instances
                    " left join plan_instance as pi on (actinst.planinst_local_id = pi._id or actinst.planinstid = pi.plan_inst_id)" +
                    // Join the plan definitions
                    " left join plan as pd on (pi.local_plan_definition_id = pd._id or pi.remote_plan_definition_id = pd.planid)" +
                    // Join the training session activity instance
                    " left join training_session_activity_instance as ts on (ts.local_id = actinst._id or ts.remote_id = actinst.actinstid )",
            )
            .where(activityInstanceColumn(ActivityTable.userId)).equalTo(userDetails.userId)
            .and(activityInstanceColumn(ActivityTable.timestamp))
            .greaterThanOrEqual(dayStartTimeStamp)
            .and(activityInstanceColumn(ActivityTable.timestamp))
            .lessThanOrEqual(dayEndTimeStamp)
            .and(activityInstanceColumn(ActivityTable.eventId)).isNull()
            .and(activityInstanceColumn(ActivityTable.deleted)).equalTo(0)
            .apply {
                // With a session guid, only activities linked to that session match; without one,
                // the left join leaves ts columns null for activities with no session link, and
                // only those are kept.
                if (trainingSessionGuid != null) {
                    // Quotes are doubled so the value stays inside the SQL string literal
                    and("ts.training_session_guid = '" + trainingSessionGuid.replace("'", "''") + "'")
                } else {
                    and("ts.training_session_guid IS NULL")
                }
            }
            // Exclude content items
            .and(activityDefinitionColumn("content_type")).equalTo(0)
            .orderBy(
                activityInstanceColumn(ActivityTable.ord) + " ASC",
            )
            .build()

        // The cursor rows are in ord order, and mapCursorWith keeps that order in the list it
        // returns.
        val cursor = SelectDatabaseOperation(query).execute()
        return cursor.mapCursorWith(mapper)
    }
}
