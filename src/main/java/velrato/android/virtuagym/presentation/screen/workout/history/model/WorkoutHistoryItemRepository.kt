/*
 * Loads workout history items from the local database. A caller-supplied or date-range SQL query
 * is run, and each row is mapped to a WorkoutHistoryItem by the injected mapper. Each item is then
 * given its activity counts by a separate count query. These count queries run as concurrent async
 * jobs that write into the same item objects the returned list holds. The mapper must be injected
 * before any query runs.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanMapper
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class WorkoutHistoryItemRepository @Inject constructor() :
    Repository<WorkoutHistoryItem>() {
    @Inject
    lateinit var mapper: CurrentWorkoutPlanMapper

    /**
     * Sets the done and total exercise counts on one item and does nothing for a null item. An
     * activity counts if it matches the item's remote plan instance id or its local id.
     */
    private suspend fun addActivityDataToItem(workoutHistoryItem: WorkoutHistoryItem?) {
        if (workoutHistoryItem == null) return
        val rawQuery = "SELECT COUNT(*) AS total_activities, SUM(" + ActivityTable.done +
            ") AS done_activities FROM actinst WHERE (" +
            ActivityTable.planInstId + " = " + workoutHistoryItem.planInstanceId +
            " OR " + ActivityTable.planInstLocalId + " = " + workoutHistoryItem.id + ")"
        val query = SqlQueryBuilder()
            .appendRaw(rawQuery)
            .build()
        val cursor = executeQuery(query)
        // An aggregate query without GROUP BY returns one row even when no activity matches, so
        // this branch is taken for items with no activities too.
        if (cursor.moveToFirst()) {
            workoutHistoryItem.exercisesDone = CursorHelper.getInt(cursor, "done_activities")
            workoutHistoryItem.totalExercises = CursorHelper.getInt(cursor, "total_activities")
        }
        cursor.close()
    }

    /**
     * Selects plan instances that overlap the day range, from the start of the from day to the end
     * of the to day. A plan that starts before the range and ends inside it is included.
     */
    suspend fun getWorkoutHistoryItems(
        userId: Int,
        from: Timestamp,
        to: Timestamp
    ): List<WorkoutHistoryItem> {
        var queryString = "SELECT  " +
            "plan_instance.plan_inst_id" +
            ", plan_definition.thumbnail" +
            ", plan_definition.name" +
            ",  plan_instance._id" +
            ",  plan_instance.plan_inst_id" +
            ",  plan_instance.start_date" +
            ",  plan_instance.remote_plan_definition_id" +
            ",  plan_instance.end_date"
        queryString += " FROM plan_instance AS plan_instance"
        queryString += " LEFT JOIN "
        queryString += "plan AS plan_definition"
        queryString += " ON (" +
            "plan_instance.remote_plan_definition_id = " +
            "plan_definition.planid"
        queryString += " OR " +
            "plan_instance.local_plan_definition_id = " +
            "plan_definition." +
            "_id)"
        queryString += " WHERE plan_instance.user_id = " + userId
        queryString += " AND plan_instance." +
            "start_date <= " + to.endOfDay().timeInMillis
        queryString += "  AND plan_instance.deleted = 0"
        queryString += " AND " +
            "end_date >= " + from.startOfDay().timeInMillis
        // Orders by earliest start first, and breaks ties with the newest local row first.
        queryString += " ORDER BY plan_instance." +
            "start_date ASC, " +
            "plan_instance." +
            "_id DESC "
        return queryWorkoutHistoryItems(queryString)
    }

    suspend fun queryWorkoutHistoryItems(query: String): List<WorkoutHistoryItem> {
        val sqlQuery = SqlQueryBuilder()
            .appendRaw(query)
            .build()
        val cursor = executeQuery(sqlQuery)
        val workoutHistoryItems = cursor.mapCursorWith(mapper)

        // Get all activity info for workout history item
        val result = workoutHistoryItems.map { item ->
            GlobalScope.async {
                addActivityDataToItem(item)
            }
        }
        // The counts are written into the objects in workoutHistoryItems, so the list must not be
        // returned until every job has finished. Returning sooner could hand out items whose
        // counts are not yet set.
        result.awaitAll()
        return workoutHistoryItems
    }

    companion object {}
}
