/*
 * Prepares the inputs for CreatePlannedActivitiesFunc once a plan instance is available. call
 * reorders the selected days into week order, starting from the locale's first day of the week. It
 * then queries the distinct plan day indexes of the plan definition's template activities and
 * passes them to CreatePlannedActivitiesFunc, flattening its Single into the result.
 */
package app.schedule.workout

import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.CursorResultMapper

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkout

import java.util.ArrayList
import java.util.Calendar

import rx.Single
import rx.functions.Func1

class LoadPlannedActivitiesFunc(
        private val scheduleWorkout: ScheduleWorkout,
        private val planDefinition: PlanDefinition,
        private val startDate: Timestamp,
        private val endDate: Timestamp,
        private val selectedDays: Set<Int>,
        private val userWeight: UserWeight
) : Func1<PlanInstance, Single<*>> {
    override fun call(planInstance: PlanInstance): Single<*> {
        val selectedWeekDays = ArrayList<Int>(DAYS_PER_WEEK)
        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
        for (index in 0..DAYS_PER_WEEK - 1) {
            // Example: with firstDayOfWeek 2, index 0 gives 2, index 5 gives (5+2-1)%7+1 = 7, and
            // index 6 gives 1. The list therefore runs Monday to Sunday in Calendar.DAY_OF_WEEK
            // numbering.
            val weekday = (index + firstDayOfWeek - 1) % DAYS_PER_WEEK + 1
            val itemId = weekday
            // Only values 1 to 7 in selectedDays can match; any other value is dropped.
            if (selectedDays.contains(itemId)) {
                selectedWeekDays.add(weekday)
            }
        }
        // Read only so that an uninitialized repository fails before the query is built
        scheduleWorkout.planDefinitionRepository
        // Throws if the plan definition has no local id.
        val planDefinitionLocalId = planDefinition.localId!!

        // Grouping by dayId returns each plan day once, so the list size is the number of distinct
        // plan days used for the round-robin.
        return CursorQueryRunner.executeAsSingle(SqlQueryBuilder()
                .selectColumns(ActivityTable.dayId)
                .from("actinst")
                .where(ActivityTable.planDefinitionLocalId).equalTo(planDefinitionLocalId)
                .and(ActivityTable.timestamp).isNull()
                .and(ActivityTable.deleted).equalTo(0)
                .groupBy(ActivityTable.dayId)
                .build())
                .map(CursorResultMapper.activityIds)
                .flatMap { ids ->
                    @Suppress("UNCHECKED_CAST")
                    CreatePlannedActivitiesFunc(scheduleWorkout, planDefinition, startDate, endDate, planInstance, selectedWeekDays, userWeight).call(ids as List<Int>)
                }
    }

    companion object {
        private const val DAYS_PER_WEEK = 7
    }
}
