/*
 * A Func1 whose behaviour is fixed by the constructor that built it. The first constructor sets
 * mode 0: call ignores its input, inserts a new plan instance for the user over the date range and
 * maps the insert result through DispatchFunc1 with that instance. The second constructor sets
 * mode 1: call takes a plan definition, schedules its activities once per user weight and pairs
 * the definition with the combined results. Fields that the chosen constructor leaves null are
 * only dereferenced with !! on their own path.
 */
package app.schedule.workout

import app.data.rxmap.DispatchFunc1
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkout
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter

import app.plan.pairing.PlanDefinitionPairer

import rx.Single
import rx.functions.Func1

class SchedulePlanInstanceFunc private constructor(
    private val mode              : Int,
    private val owner             : ScheduleWorkout?,
    private val planDefinition    : PlanDefinition?,
    private val userWeight        : UserWeight?,
    private val userWeights       : List<UserWeight>?,
    private val scheduleWorkout   : ScheduleWorkoutPresenter?,
    private val selectedWeekDays  : Set<Int>?,
    private val startDate         : Timestamp,
    private val endDate           : Timestamp
    ) : Func1<Any?, Single<*>> {

    constructor(
        owner             : ScheduleWorkout,
        planDefinition    : PlanDefinition,
        startDate         : Timestamp,
        endDate           : Timestamp,
        userWeight        : UserWeight
    ) : this(0, owner, planDefinition, userWeight, null, null, null, startDate, endDate)

    constructor(
        userWeights     : List<UserWeight>,
        scheduleWorkout : ScheduleWorkoutPresenter,
        startDate       : Timestamp,
        endDate         : Timestamp,
        selectedWeekDays: Set<Int>
        ) : this(1, null, null, null, userWeights, scheduleWorkout, selectedWeekDays, startDate, endDate)

    /**
     * In mode 1 the input must be a PlanDefinition or null; any other type makes the cast throw.
     */
    override fun call(input: Any?): Single<*> {
        return when (mode) {
            0 -> insertPlanInstance()
            else -> schedulePlanDefinition(input as PlanDefinition?)
        }
    }

    private fun insertPlanInstance(): Single<*> {
        val owner = owner!!
        val planDefinition = planDefinition!!
        val userWeight = userWeight!!
        // The first two arguments are null; the rest tie the instance to the plan definition's
        // local and remote ids, the date range and the user.
        val planInstance = PlanInstance(
                null, null, planDefinition.localId, planDefinition.remoteId, startDate,
                endDate, userWeight.userId, false, true
        )

        // Read only so that an uninitialized mapper fails before the insert
        owner.planInstanceDataMapper
        // The insert only runs when the returned Single is subscribed.
        return InsertPlanInstances(listOf(planInstance)).asSingle().map(DispatchFunc1(planInstance))
    }

    private fun schedulePlanDefinition(planDefinition: PlanDefinition?): Single<*> {
        val presenter = scheduleWorkout!!
        val single: Single<*>
        if (planDefinition != null) {
            // Each user weight gets its own mutable copy of the selected days, so scheduling for
            // one user cannot change the shared set.
            val userWeightSingles = userWeights!!.map { userWeight ->
                presenter.scheduleWorkout.scheduleActivities(planDefinition, startDate, endDate, selectedWeekDays!!.toMutableSet(), userWeight)
            }
            // The results for all user weights are combined into one emission before
            // PlanDefinitionPairer pairs them with the definition.
            single = RxJavaExtensionsUtils.zipSingles(userWeightSingles).map(PlanDefinitionPairer(planDefinition, 2))
        } else {
            Logger.logWithDefaultTag("Plan definition not found to schedule : " + presenter.view.getPlanDefinitionId())
            // A missing definition still emits a value, a null definition with an empty list,
            // rather than an error.
            single = Single.just(Pair(planDefinition, emptyList<Any>()))
        }
        return single
    }

}
