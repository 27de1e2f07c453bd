/*
 * Holds the injected repositories and the screen View, and starts one Rx chain for each
 * scheduleWorkout call. The chain fetches the plan definition by the id the view supplies and
 * flat-maps it through SchedulePlanInstanceFunc with the resolved dates and days. It then applies
 * ioToMainSingle and ends in PresenterDialogAction, with OnErrorLogException as the error handler.
 * Every subscription is added to subscriptions, which the activity clears in onDestroy.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.presenter

import app.schedule.workout.PresenterDialogAction
import app.schedule.workout.SchedulePlanInstanceFunc
import rx.subscriptions.CompositeSubscription
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkout
import velrato.android.virtuagym.presentation.screen.workout.ScheduleOptions
import javax.inject.Inject

/**
 * Schedules a workout (plan definition) for the chosen users over a date range on the chosen
 * week days, then hands the new plan instance back to the screen.
 */
class ScheduleWorkoutPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var scheduleWorkout: ScheduleWorkout

    @Inject
    lateinit var planDefinitionRepository: PlanDefinitionRepository

    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Exposes the injected analytics interactor under a second name.
     */
    val analyticsInteractor: FirebaseAnalyticsInteractor
        get() = firebaseAnalyticsInteractor

    /**
     * Must be set before scheduleWorkout, which calls it first.
     */
    lateinit var view: View

    val subscriptions = CompositeSubscription()

    /**
     * Looks up the plan definition, schedules it once per user weight, and lets
     * PresenterDialogAction track it and find the new plan instance.
     */
    fun scheduleWorkout(options: ScheduleOptions) {
        // Missing values fall back: no start means now, no end means the start itself, and no days
        // means an empty set.
        val startDate = options.startDate ?: Timestamp.now()
        val endDate = options.endDate ?: startDate
        val selectedDays = options.selectedDays ?: emptySet()
        // Loading is shown before the lookup starts; errors reach only OnErrorLogException.
        view.showLoading()
        subscriptions.add(
            planDefinitionRepository.findById(view.getPlanDefinitionId())
                .flatMap(SchedulePlanInstanceFunc(options.userWeights, this, startDate, endDate, selectedDays))
                .ioToMainSingle()
                .subscribe(PresenterDialogAction(this, options.userWeights, startDate), OnErrorLogException())
        )
    }

    interface View {
        fun getPlanDefinitionId(): Long
        fun showLoading()
        fun showAssignedMessage(userCount: Int)
        fun finishWithPlanInstance(planInstanceLocalId: Long, planInstanceRemoteId: Long, startDate: Timestamp)
    }
}
