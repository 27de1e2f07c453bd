/*
 * Turns the list of distinct plan day indexes into one Single that creates planned activities for
 * each matching calendar day in a date range. call walks one day at a time from startDate to
 * endDate. On each day whose week day is in selectedWeekDays, it builds a
 * CreatePlannedActivitiesForDay for the current plan day, queries that plan day's template
 * activities, zips them with the next order value and queues the resulting Single. Plan days are
 * handed out round-robin, and the queued Singles are finally zipped and mapped to scheduled
 * activities.
 */
package app.schedule.workout

import android.text.format.DateUtils

import app.activity.mapping.ScheduledActivityMappers
import app.data.rxmap.CursorQueryRunner

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activity.operation.CreatePlannedActivitiesForDay
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkout

import java.util.ArrayList
import java.util.Calendar

import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * Creates the planned activities for every selected week day between the start and end date,
 * cycling through the workout days of the plan definition.
 */
class CreatePlannedActivitiesFunc(
        private val scheduleWorkout          : ScheduleWorkout,
        private val planDefinition          : PlanDefinition,
        private val startDate               : Timestamp,
        private val endDate                 : Timestamp,
        private val planInstance            : PlanInstance,
        private val selectedWeekDays        : ArrayList<Int>,
        private val userWeight              : UserWeight
) : Func1<List<Int>, Single<*>> {
    override fun call(planDefinitionActivityDays: List<Int>): Single<*> {
        // This count drives the round-robin; when it is zero the loop never runs and an empty list
        // is emitted.
        val uniqueWorkoutDays = planDefinitionActivityDays.size
        val activitiesSingle = ArrayList<Single<*>>()
        var workoutDay = 0
        var date = startDate

        // endDate is inclusive, because the loop only stops once date is after it.
        while (!date.isAfter(endDate) && uniqueWorkoutDays != 0) {
            // With an empty selection no day is scheduled, but the loop still walks the whole
            // range.
            if (selectedWeekDays.size > 0) {
                // Calendar.DAY_OF_WEEK gives 1 to 7, the numbering that selectedWeekDays is
                // matched against.
                val weekDay = date.getCalendar(date).get(Calendar.DAY_OF_WEEK)
                if (selectedWeekDays.contains(weekDay)) {
                    val weekDayString = DateUtils.getDayOfWeekString(weekDay, DateUtils.LENGTH_MEDIUM)
                    Logger.logWithDefaultTag("scheduleWorkout: " + startDate.toDate() +
                            ", workoutday=" + workoutDay + ", weekday=" + weekDayString)

                    // Read only so that an uninitialized factory fails before anything is created
                    scheduleWorkout.activityFactory
                    // planDefinition and planInstance must already have local ids, or the !!
                    // throws here.
                    val createPlannedActivitiesForDay = CreatePlannedActivitiesForDay(
                            planDefinition.localId!!, workoutDay, planInstance.localId!!, date, userWeight)

                    val planDefinitionLocalId = createPlannedActivitiesForDay.planDefinitionLocalId
                    val planDayIndex = createPlannedActivitiesForDay.planDayIndex

                    // Selects the ids of activities that have no timestamp, are not deleted and
                    // belong to this plan definition and plan day; these are the template rows for
                    // this date.
                    val activitySelectSingle = CursorQueryRunner.executeAsSingle(SqlQueryBuilder()
                            .selectColumns("_id")
                            .from("actinst")
                            .where(ActivityTable.timestamp).isNull()
                            .and(ActivityTable.planDefinitionLocalId).equalTo(planDefinitionLocalId)
                            .and(ActivityTable.dayId).equalTo(planDayIndex)
                            .and(ActivityTable.deleted).equalTo(0)
                            .build()).map(createPlannedActivitiesForDay.MapCursorToLocalIds())
                    // The user's next order value for this day is combined with the template ids
                    // by the zip below.
                    var nextOrderSingle = createPlannedActivitiesForDay.activityRepository.getNextOrderForDay(createPlannedActivitiesForDay.userWeight.userId, createPlannedActivitiesForDay.forDay)
                    // Nothing runs until the returned Single is subscribed; subscription and
                    // emissions both move to the io scheduler.
                    val plannedActivitiesSingle = Single.zip(activitySelectSingle, nextOrderSingle, createPlannedActivitiesForDay.ZipCreatePlannedActivitiesForDay())
                            .flatMap(createPlannedActivitiesForDay.MergeActivitiesIntoList())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                    // Example: with 3 plan days and Mon/Wed/Fri selected, successive scheduled
                    // dates get plan days 0, 1, 2, 0, 1. The index only advances on scheduled
                    // dates.
                    workoutDay++
                    workoutDay %= uniqueWorkoutDays
                    activitiesSingle.add(plannedActivitiesSingle)
                }
            }
            // Adding one DAY_OF_YEAR through Calendar carries over month and year boundaries.
            val calendar = date.getCalendar(date)
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            date = Timestamp.Factory.fromMillis(calendar.timeInMillis)
        }

        val  scheduledActivities = ArrayList<Any>()

        val result: Single<*>

        // The empty case is handled separately, so zipSingles only ever receives a non-empty list.
        if (!activitiesSingle.isEmpty()) {
            result = RxJavaExtensionsUtils.zipSingles(activitiesSingle).map(ScheduledActivityMappers.toScheduledActivities)
        } else {
            result = Single.just(scheduledActivities)
        }
        return result
    }

}
