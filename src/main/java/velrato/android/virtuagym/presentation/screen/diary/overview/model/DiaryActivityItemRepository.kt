/*
 * Builds raw SQL over the activity instance table, joined to plans, activity definitions and
 * training sessions, runs it through SelectDatabaseOperation and maps the cursor into results. One
 * query maps each plan instance to the timestamps of the days it has activities on; the other
 * aggregates a range of days into one row per day, plan instance and training session, which the
 * injected mapper turns into DiaryDayActivityGroup objects. Both filter on the current user's id
 * and skip deleted rows. The helper methods build the column prefixes and group_concat expressions
 * the second query embeds.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.mapCursorWith
import velrato.android.logging.Logger
import javax.inject.Inject

/**
 * Needs mapper and userDetails injected before either query runs; both queries read
 * userDetails.userId while they are being built.
 */
class DiaryActivityItemRepository @Inject constructor() {

    @Inject
    lateinit var mapper: DiaryDayInfoMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * This function creates a Map of days that have a planned activity for this plan of them and
     * classifies them by the local id of the plan that is planned
     * @return <Long> key: the local id of the plan
     * @return <Set<Long>> All date timestamps of days that this plan is planned
     */
    suspend fun getDaysOfPlanInstances(): Map<Long, Set<Long>> {
        // An activity belongs to a plan instance when either its local or its remote plan instance
        // id matches, so a match on either id is enough.
        val joinAndClause = listOf(
            " left join plan_instance as pi on",
            " (",
            " actinst.planinst_local_id = pi._id",
            " or",
            " actinst.planinstid = pi.plan_inst_id",
            " )"
        ).joinToString("")

        // Grouping by day and plan instance yields one row per day per plan. The filters are
        // applied in the WHERE clause after the left join, so activities without a plan instance
        // drop out through pi._id > 0.
        val query = SqlQueryBuilder().selectColumns(
            // Convert milliseconds to a date
            "DATE(${ActivityTable.timestamp}/1000, 'unixepoch') AS day",
            ActivityTable.timestamp,
            "pi._id as local_plan_instance_id"
        ).from("actinst").appendRaw(joinAndClause).where(qualifyActinstColumn(ActivityTable.userId)).equalTo(userDetails.userId)
            .and(qualifyActinstColumn(ActivityTable.deleted)).equalTo(
                0
            ).and("pi._id").greaterThan(0).groupBy("day, pi._id").orderBy("day ASC, pi.plan_inst_id ASC")
            .build()

        // When the mapping yields no map, the caller gets an empty map instead of null.
        return SelectDatabaseOperation(query).execute().mapCursorWith(object : Mapper.CursorMapper<Map<Long, Set<Long>>> {
            override fun fromCursor(cursor: Cursor): Map<Long, Set<Long>> {
                val result: MutableMap<Long, MutableSet<Long>> = mutableMapOf()
                // Timestamps of one plan instance collect into a set, so several rows for the same
                // day keep only one value per timestamp. The cursor is already on the first row.
                do {
                    // Reads the raw timestamp column, not the day string, so set values are
                    // milliseconds.
                    val date = CursorHelper.getLong(cursor, ActivityTable.timestamp)
                    val value = CursorHelper.getLong(cursor, "local_plan_instance_id")
                    // For each day and plan instance group, SQLite returns the timestamp of one of
                    // the group's rows, so each set holds one timestamp per day; rows for plan 7
                    // on two days give {7: {t1, t2}}.
                    result.getOrPut(value) { mutableSetOf() }.add(date)
                } while (cursor.moveToNext())
                // The mapper closes the cursor itself after reading all rows.
                cursor.close()
                return result
            }
        }).firstOrNull() ?: emptyMap()
    }

    /**
     * Fetch diary day info list.
     * This function retrieves important information of diary activities for the given range of days.
     * @param startTimestamp a moment within the first day of the range
     * @param endTimestamp a moment within the last day of the range
     */
    suspend fun getDiaryDayInfoList(
        startTimestamp: Timestamp,
        endTimestamp: Timestamp
    ): List<DiaryDayActivityGroup> {
        // Start time for the query duration logged below.
        val start = System.currentTimeMillis()

        // Bounds of the requested days in milliseconds
        val startTimeInMilliseconds = startTimestamp.startOfDay().timeInMillis
        // Inclusive bounds widened to startOfDay of the first and endOfDay of the last timestamp:
        // a range from Monday 15:00 to Wednesday 09:00 queries from the start of Monday through
        // the end of Wednesday.
        val endTimeInMilliseconds = endTimestamp.endOfDay().timeInMillis

        // @formatter:off
        val joinAndClause = listOf(
            " left join plan_instance as pi on",
            " (",
            " actinst.planinst_local_id = pi._id",
            " or",
            " actinst.planinstid = pi.plan_inst_id",
            " )",
            " left join plan as pd on",
            " (",
            " pi.local_plan_definition_id = pd._id",
            " or",
            " pi.remote_plan_definition_id = pd.planid",
            " )",
            " left join activitydef as actdef on",
            " (",
            " actinst.actdefid = actdef.actdefid",
            " ) ",
            " left join training_session_activity_instance as tsa on",
            " (",
            " tsa.local_id = actinst._id",
            " or",
            " tsa.remote_id = actinst.actinstid",
            " )",
            " left join training_session as ts on",
            " (",
            " tsa.training_session_guid = ts.guid",
            " )"
        ).joinToString("")
        // @formatter:on

        val query =
            SqlQueryBuilder().selectColumns(
                // Convert milliseconds to a date
                "DATE(${qualifyActinstColumn(ActivityTable.timestamp)}/1000, 'unixepoch') AS day",
                "actinst.timestamp",
                "ts.timestamp_completed",
                "count(case when pi._id IS NULL AND  external_origin IS NULL AND actdef.content_type = 0 then 1 else null end) as amount_of_single_activities",
                "count(case when ${qualifyActinstColumn(ActivityTable.done)} AND  external_origin IS NULL AND actdef.content_type = 0 then 1 else null end) as amount_of_done_activities",
                ("count(case when pi._id IS NULL AND external_origin IS NOT NULL" +
                        " AND ( (steps IS NOT NULL AND actinst.actdefid != 517 AND actinst.actdefid != 161)" +
                        " OR steps IS NULL ) AND actinst.actdefid != 281509 then 1 else null end) as amount_of_external_activities"),
                singleGroupConcat("actdef.thumbnail_female") + " as single_activities_female_thumbs",
                singleGroupConcat("actdef.thumbnail") + " as single_activities_male_thumbs",
                singleGroupConcat("actdef.name") + " as activity_name",
                externalGroupConcat("actdef.thumbnail_female") + " as external_activities_female_thumbs",
                externalGroupConcat("actdef.thumbnail") + " as external_activities_male_thumbs",
                externalGroupConcat("actdef.name") + " as external_activity_name",
                externalGroupConcat("LOWER(external_origin)") + " as external_activity_origins",
                "group_concat(case when actinst.actdefid = 281509 then actinst._id end)" + " as vod_video_workout_instance_ids",
                "group_concat(case when actdef.content_type = 1 then actinst._id end)" + " as club_video_workout_instance_ids",
                "count(case when ${qualifyActinstColumn(ActivityTable.done)} AND  (actinst.actdefid = 281509 or actdef.content_type = 1) then 1 else null end) as amount_of_done_video_workouts",
                "count(case when pi._id IS NOT NULL then 1 else null end) as amount_of_activities_in_plan",
                "sum(case when steps IS NOT NULL and LOWER(external_origin) = 'neo_health_one' then steps else null end) as neo_health_one_steps",
                "sum(case when steps IS NOT NULL and LOWER(external_origin) = 'neo_health_go' then steps else null end) as neo_health_go_steps",
                "sum(case when steps IS NOT NULL and LOWER(external_origin) = 'google_fit' then steps else null end) as google_fit_steps",
                "sum(case when steps IS NOT NULL and LOWER(external_origin) = 'healthkit' then steps else null end) as apple_health_kit_steps",
                "pi._id as local_plan_instance_id",
                "pi.plan_inst_id as remote_plan_instance_id",
                "pd.name as plan_name",
                "pd.thumbnail as plan_thumb",
                "pd.day_names as day_names",
                "pd.descr as plan_description",
                "actinst.dayid as day_id",
                "tsa.training_session_guid as training_session_guid"
            )
                .from("actinst")
                .appendRaw(joinAndClause)
                .where(qualifyActinstColumn(ActivityTable.userId)).equalTo(
                    userDetails.userId
                )
                .and(qualifyActinstColumn(ActivityTable.timestamp)).greaterThanOrEqual(
                    startTimeInMilliseconds
                )
                .and(qualifyActinstColumn(ActivityTable.timestamp)).lessThanOrEqual(
                    endTimeInMilliseconds
                )
                .and(qualifyActinstColumn(ActivityTable.eventId)).isNull()
                .and(qualifyActinstColumn(ActivityTable.deleted)).equalTo(0)
                .groupBy("day, pi._id, tsa.training_session_guid")
                .orderBy("day ASC, pi.plan_inst_id ASC, ts.timestamp_created ASC").build()

        // Rows are grouped by UTC date (DATE with 'unixepoch' takes seconds, hence the division by
        // 1000), plan instance and training session guid, and GROUP BY treats NULLs as equal, so
        // all loose activities of a day without plan or session fall into one row whose counts and
        // concatenations are split by the CASE conditions. Rows come out ordered by day, remote
        // plan instance id and session creation time, and the mapper turns each row into one
        // DiaryDayActivityGroup.
        val activityItemList = SelectDatabaseOperation(query).execute()
            .mapCursorWith(mapper).toList()

        // Logs elapsed wall-clock milliseconds between the start marker and the mapped list.
        Logger.logWithDefaultTag("Query time : DiaryDayInfoList : ${System.currentTimeMillis() - start}ms")

        return activityItemList
    }

    /**
     * Prefixes the column with the actinst table name so it refers to the activity instance table
     * in the joined queries; timestamp becomes actinst.timestamp.
     */
    fun qualifyActinstColumn(column: String): String {
        return "actinst.$column"
    }

    /**
     * Uses the same condition as amount_of_single_activities, so the comma-joined values come from
     * exactly the rows that count counts; rows failing it yield NULL, which group_concat skips.
     * With three rows of which two are single activities, two values are joined.
     */
    fun singleGroupConcat(string: String): String {
        return "group_concat(" + "case when pi._id IS NULL AND  external_origin IS NULL AND actdef.content_type = 0 then $string end" + ")"
    }

    /**
     * Mirrors the amount_of_external_activities condition in the same way, so the external name,
     * thumbnail and origin lists cover only the rows that count includes.
     */
    fun externalGroupConcat(string: String): String {
        return "group_concat(" +
            "case when pi._id IS NULL AND external_origin IS NOT NULL" +
            " AND ( (steps IS NOT NULL AND actinst.actdefid != 517 AND actinst.actdefid != 161)" +
            " OR steps IS NULL ) AND actinst.actdefid != 281509 then $string end" + ")"
    }
}
