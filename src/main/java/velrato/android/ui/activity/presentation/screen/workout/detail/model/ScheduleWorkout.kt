/*
 * Schedules a plan definition over a date range. It inserts a plan instance first, then asks
 * ActivityFactory for the activities that fall on the selected weekdays of that range under the
 * new instance id. It stores those activities and emits the same list. The steps run in this order
 * because the activities need the instance id.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import rx.Single
import javax.inject.Inject

class ScheduleWorkout @Inject constructor() {

    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var activityFactory: ActivityFactory
    @Inject lateinit var planInstanceDataMapper: PlanInstanceDataMapper
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository

    fun scheduleActivities(
        planDefinition: PlanDefinition,
        startDate : Timestamp,
        endDate : Timestamp,
        selectedDayOfWeekIds: MutableSet<Int>,
        userWeight : UserWeight
    ): Single<List<Activity>> {

        // Both bounds are moved to noon once, and these shifted values, not the raw ones, go to
        // both the plan instance and the activities, so the two agree on the range.
        val startDayShifted = startDate.noon()
        val endDayShifted = endDate.noon()

        // Starting from just(0) puts the insert inside flatMap, so nothing is written until
        // subscription; the 0 itself is ignored.
        return Single
            .just(0)
            .flatMap { planInstanceDataMapper.insert(planDefinition, startDayShifted, endDayShifted, userWeight) }
            .flatMap { planInstanceId ->
                activityFactory.createScheduledActivities(
                    planDefinition,
                    planInstanceId,
                    startDayShifted,
                    endDayShifted,
                    selectedDayOfWeekIds,
                    userWeight
                )
            }
            .flatMap { activities -> activityDataMapper.insertActivities(activities).map { activities } }
    }
}
