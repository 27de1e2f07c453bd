/*
 * Drives a workout detail screen. loadData fetches the detail for the view's plan definition and
 * stores it in result. It then pushes items, title, cover image, warnings, read-only and scheduled
 * states to the View, and tracks an analytics screen event. The closure classes in this package
 * call back into these public members, and most of them read result, so loadData has to have
 * delivered a result first. Every Rx subscription started here or by those closures goes into the
 * shared subscriptions container.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import rx.Single
import android.content.Intent
import androidx.annotation.StringRes
import app.actions.MultiActionHandler
import app.activitydefinition.MultiActionFunction
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkout
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkout
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRetrieveInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.pro.sportgooi.R
import rx.subscriptions.CompositeSubscription
import java.io.Serializable
import javax.inject.Inject

/**
 * Its dependencies are field-injected, and view is assigned separately, so none of them can be
 * used until injection and view assignment have both happened.
 */
class WorkoutDetailPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Must be set before loadData, startScheduleWorkout or createScheduledWorkout run, because all
     * three read from it.
     */
    lateinit var view: View

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var retrieveInteractor: WorkoutDetailRetrieveInteractor
    @Inject lateinit var scheduleWorkout: ScheduleWorkout
    @Inject lateinit var workoutInteractor: WorkoutInteractor
    @Inject lateinit var copyWorkout: CopyWorkout
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Assigned only in the loadData success callback; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: WorkoutDetailRetrieveInteractor.Result

    var onUserWeightsSelected: ((List<UserWeight>) -> Unit)? = null
    /**
     * Holds the subscriptions from loadData, createScheduledWorkout and the duplicate closure.
     */
    val subscriptions = CompositeSubscription()

    /**
     * True only when the user has coaching features and a userId of zero or less; for example,
     * coaching with userId 0 gives true, and coaching with userId 42 gives false.
     */
    val isPremiumUserWithoutCredits: Boolean
        get() = userDetails.hasCoachingFeatures() && userDetails.userId <= 0

    /**
     * Does nothing until result is initialized. Otherwise it opens the schedule screen with
     * request code 22, passing the chosen weights, the start date and the plan's local id.
     */
    fun startScheduleWorkout(selectedWeightsInPlanDefinition: List<UserWeight>) {
        if (this::result.isInitialized) {
            val planDefinition = result.planDefinition
            val startDate = view.startDate
            // The !! throws if the loaded plan definition has no local id.
            val planDefinitionLocalId = planDefinition.localId!!

            val intent = Intent(navigator.activity, ScheduleWorkoutActivity::class.java)
            // The cast requires the passed list to be Serializable at runtime.
            intent.putExtra("extra_workout_user_weights", selectedWeightsInPlanDefinition as Serializable)
            // The start date is read from the view at call time and passed as milliseconds.
            intent.putExtra("extra_workout_start_date", startDate.timeInMillis)
            intent.putExtra("extra_plan_definition_local_id", planDefinitionLocalId)
            navigator.startActivityForResultWithTransition(intent, 22, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
    }

    /**
     * Each call starts a new retrieval; a null result leaves the screen and the stored result
     * unchanged.
     */
    fun loadData() {
        val dataSubscription = RxJavaExtensionsUtils.subscribeOnSuccess(
                RxJavaExtensionsUtils.ioToMainSingle(retrieveInteractor.retrieveWorkoutDetail(view.planDefinitionLocalId))
        ) { result: WorkoutDetailRetrieveInteractor.Result? ->
            if (result != null) {
                // Stored first, so the closures and startScheduleWorkout see the data behind what
                // is shown.
                this.result = result
                val listItems = result.listItems
                view.showItems(listItems)

                val planDefinition = result.planDefinition
                // A null remoteId is logged as the text "null".
                Logger.logWithTag(planDefinition.remoteId.toString() + "", "Plan Definition Remote Id")
                // A missing thumbnail becomes an empty string rather than null.
                val description = planDefinition.thumbnail ?: ""

                view.setTitle(planDefinition.name)
                view.showCoverImage(description)

                // Pro-only plans are shown read-only; every other plan explicitly clears that
                // state, so a reload can switch it back.
                if (planDefinition.proOnly) {
                    view.showReadOnlyState()
                } else {
                    view.hideReadOnlyState()
                }

                // One matching item is enough: a list with a single LinkedActivitiesListItem still
                // shows the warning.
                val linkedActivitiesCount = listItems.count { it is WorkoutDetailActivityItem || it is LinkedActivitiesListItem<*> }
                if (linkedActivitiesCount > 0) {
                    view.showLinkedActivitiesWarning()
                }

                // A plan of the user's own with no clubId gets both this warning and the notice
                // below; one with a clubId gets only the notice.
                if (planDefinition.isMine && planDefinition.clubId == null) {
                    view.showNoPlanWarning()
                }

                if (planDefinition.isMine) {
                    view.showLinkedContentNotice()
                }

                // Refresh the menu so it can be updated with the correct menu options.
                view.refreshMenu()

                // Multi-day workouts are shown as scheduled with the schedule button hidden;
                // single-day ones show the button and the unscheduled state.
                if (this.result.hasMultipleDays) {
                    view.showScheduledState()

                    // Hide schedule button.
                    view.hideScheduleButton()
                } else {
                    // Show the schedule button.
                    view.showScheduleButton()

                    // Show the unscheduled state.
                    view.showUnscheduledState()
                }

                // Track page visits.
                var contentName = this.result.title
                // An empty title is tracked as "undefined".
                if (contentName.length <= 0) {
                    contentName = "undefined"
                }

                val parameters = AnalyticsParameterBuilder()

                parameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, contentName)

                // A missing remote id is sent as "0".
                val remoteId = this.result.planDefinition.remoteId ?: 0L
                parameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, remoteId.toString())

                analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.WORKOUT_DETAIL, parameters)
            }
        }

        subscriptions.add(dataSubscription)
    }

    /**
     * Opens the tapped activity read-only, with a workout-specific message and weights turned off.
     */
    fun openReadOnlyWorkout(item: WorkoutDetailActivityItem) {
        val builder = ActivityFlowConfig.Builder()
        builder.isReadOnly = true
        builder.readOnlyMessage = R.string.activity_read_only_message_workout
        builder.allowsWeights = false
        val configuration = builder.build()
        navigator.openActivityDetail(item.activityLocalId, item.activityDefinitionRemoteId, configuration)
    }

    /**
     * Create a scheduled workout.
     */
    fun createScheduledWorkout(userWeights: List<UserWeight>) {
        // The loading indicator is shown before the plan definition is looked up.
        view.showLoading()

        // Create multi action sequence
        val sequenceActions = MultiActionHandler(this, userWeights)
        // Loads the plan definition by the view's local id, maps it through MultiActionFunction
        // with the chosen weights, and hands the outcome to MultiActionHandler.
        val subscription = RxJavaExtensionsUtils.subscribeSingleAction(
                planDefinitionRepository.findById(view.planDefinitionLocalId)
                        .flatMap { MultiActionFunction(userWeights, this).call(it) as Single<*> },
                sequenceActions
        )

        subscriptions.add(subscription)
    }

    /**
     * The screen contract the presenter drives.
     */
    interface View {
        /**
         * Read on each load and each schedule action, not cached.
         */
        val planDefinitionLocalId: Long
        val startDate: Timestamp

        fun showItems(items: List<ListItem>)
        fun setTitle(title: String)
        fun showCoverImage(imageUrl: String)
        fun showLoading()
        fun hideLoading()
        fun showNoPlanWarning()
        fun showLinkedActivitiesWarning()
        fun showLinkedContentNotice()
        fun hideReadOnlyState()
        fun showReadOnlyState()
        fun refreshMenu()
        fun onPlanDefinitionCreated(planLocalId: Long)
        fun showUpgradeScreen()
        fun showScheduledState()
        fun showUnscheduledState()
        fun showErrorMessage(@StringRes resId: Int)
        fun showDeleteDialog()
        fun hideScheduleButton()
        fun showScheduleButton()
        fun finish()
    }
}
