/*
 * Recomputes a plan instance's stored start and end dates from the earliest and latest timestamps
 * of its non-deleted activities. The work runs on the IO dispatcher: the activity range is queried
 * first, then the plan instance is loaded by local id through PlanInstanceRepository, and the
 * result is compared with the stored dates. The outcome is one of three: the plan instance is
 * marked deleted through the data mapper, the new range is written with the dirty flag set through
 * UpdatePlanInstance, or nothing changes.
 */
package velrato.android.activity_core.domain.db.planinstance

import android.content.ContentValues
import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.planinstance.operation.UpdatePlanInstance
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.executeQuery
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class PlanInstanceDurationInteractor @Inject constructor() {

    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    suspend fun updateStartAndEndTimes(idRange: Pair<Long, Long>) {
        // Run this in an IO coroutine.
        withContext(Dispatchers.IO) {
            // The first element of the pair is used as the plan instance's local id, while both
            // elements go into ActivityTable's plan-instance clause.
            val planInstanceLocalId = idRange.first

            // Fetch the start and end times from the activities.
            val startAndEndTime = findFirstAndLastActivityPlanInstance(idRange)

            // Get current PlanInstance start and end dates.
            val planInstances = planInstanceRepository.findPlanInstanceByLocalId(planInstanceLocalId)

            val startTime = startAndEndTime.first
            val endTime = startAndEndTime.second

            // When no row has this local id, nothing is compared or written, although the activity
            // query has already run.
            if (planInstances.isEmpty()) {
                return@withContext
            }

            // A lookup by local id is expected to match at most one row, so only the first is
            // used.
            val planInstance = planInstances[0]
            // The stored range follows the activities both ways, so it can widen or narrow.
            val hasDifferentStartOrEndTime = startTime.timeInMillis != planInstance.startDate.timeInMillis ||
                endTime.timeInMillis != planInstance.endDate.timeInMillis
            // Zero for both comes from the defaults in findFirstAndLastActivityPlanInstance when
            // the cursor gives no row. This branch is tested before the change test, so such a
            // plan instance is marked deleted rather than stored with a 0..0 range.
            val startAndEndTimeAreSameInstance = startTime.timeInMillis == 0L && endTime.timeInMillis == 0L

            if (startAndEndTimeAreSameInstance) {
                // Mark as deleted when all ACs in the plan are deleted.
                planInstanceDataMapper.markDeleted(planInstanceLocalId)
            } else if (hasDifferentStartOrEndTime) {
                // If the start or end time is different, you need to update and save it.
                if (planInstanceLocalId <= 0) {
                    // An id of zero or below is logged and no row is written.
                    Logger.logMessage("Invalid plan instance local id : $planInstanceLocalId")
                    return@withContext
                }

                val updateQuery = ContentValues()

                // Mark as dirty
                updateQuery.put(PlanInstanceTable.DIRTY_COLUMN_NAME, 1)

                // For example, activities at 1000 and 5000 ms with a stored range of 2000..5000
                // differ at the start, so the row gets start 1000, end 5000 and dirty 1.
                updateQuery.put(PlanInstanceTable.START_DATE, startTime.timeInMillis)
                updateQuery.put(PlanInstanceTable.END_DATE, endTime.timeInMillis)

                // The where clause on LOCAL_ID, with the id as its selection argument, limits the
                // update to this one row.
                UpdatePlanInstance(updateQuery,
                    planInstanceDataMapper.buildWhereClause(PlanInstanceTable.LOCAL_ID, planInstanceLocalId),
                    planInstanceDataMapper.toSelectionArgs(planInstanceLocalId)
                ).execute()
            }
        }
    }

    /**
     * Returns the minimum and maximum ActivityTable.timestamp over the activities matched by the
     * plan-instance clause with deleted equal to 0, or two zero timestamps when the cursor has no
     * row.
     */
    private suspend fun findFirstAndLastActivityPlanInstance(idRange: Pair<Long, Long>): Pair<Timestamp, Timestamp> {
        val query = SqlQueryBuilder()
            .selectColumns("min(" + ActivityTable.timestamp + ") as start", "max(" + ActivityTable.timestamp + ") as end")
            .from("actinst")
            .where(ActivityTable.buildPlanInstanceClause(idRange.first, idRange.second))
            .and(ActivityTable.deleted).equalTo(0)
            .build()

        val cursor = query.executeQuery()
        var startTime = Timestamp(0L, TimeUnit.MILLISECONDS)
        var endTime = Timestamp(0L, TimeUnit.MILLISECONDS)

        // An aggregate select without grouping gives a single row, and if there were more, the
        // values of the last row would be kept.
        while (cursor.moveToNext()) {
            startTime = Timestamp.fromMillis(CursorHelper.getLong(cursor, "start"))
            endTime = Timestamp.fromMillis(CursorHelper.getLong(cursor, "end"))
        }
        // The cursor is closed before the pair is returned.
        cursor.close()

        return Pair.create(startTime, endTime)
    }
}
