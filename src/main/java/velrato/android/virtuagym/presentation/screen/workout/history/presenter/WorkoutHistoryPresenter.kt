package velrato.android.virtuagym.presentation.screen.workout.history.presenter

import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class WorkoutHistoryPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var model: WorkoutHistoryModel
    @Inject
    lateinit var deletePlanInstanceInteractor: DeletePlanInstanceInteractor
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: WorkoutHistoryView
    /**
     * Must be assigned before either delete handler runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemToDelete: WorkoutHistoryItem

    private val deleteOptions = listOf(DeleteTrainingOption.DELETE_ALL_DAYS, DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS)
    private val subscriptions = CompositeSubscription()

    interface WorkoutHistoryView {
        fun showEmptyState()
        fun showWorkouts(workoutHistoryItems: List<WorkoutHistoryItem>)
        fun hideLoading()
        fun showLoading()
        fun hideEmptyState()
        fun showDeleteError()
        fun showDeleteOptions(deleteOptionStringIds: List<Int>)
    }

    /**
     * Reloading on every resume picks up plan instances changed while the screen was hidden.
     */
    suspend fun onViewResumed() {
        loadData()
    }

    // Loads the user's non-deleted plan instances, most recently ended first.
    private suspend fun loadData() {
        val userId = model.userDetails.userId
        // The LEFT JOIN keeps plan instances whose definition is absent, leaving name and
        // thumbnail null; the OR matches a definition by either its remote or its local id.
        val workoutItems = model.repository.queryWorkoutHistoryItems("SELECT  plan_instance.plan_inst_id, plan_definition." + "thumbnail" + ", plan_definition." + "name" + ", plan_instance._id, plan_instance.plan_inst_id, plan_instance.start_date, plan_instance.remote_plan_definition_id, plan_instance.end_date FROM plan_instance AS plan_instance LEFT JOIN " + "plan" + " AS plan_definition ON (plan_instance.remote_plan_definition_id = plan_definition." + "planid" + " OR plan_instance.local_plan_definition_id = plan_definition." + "_id" + ")" + " WHERE plan_instance.user_id = " + userId + " AND plan_instance." + "deleted" + " = 0 ORDER BY plan_instance.end_date DESC")
        if (workoutItems.isEmpty()) {
            view.showEmptyState()
            view.hideLoading()
        } else {
            view.hideEmptyState()
            view.showLoading()
            view.showWorkouts(workoutItems)
        }
    }

    suspend fun onConfirmationDialogOkClicked() {
        deletePlanInstanceInteractor.deletePlanInstance(itemToDelete.planInstanceId, itemToDelete.planId)
        // Reloading after the delete removes the item from the list and shows the empty state once
        // the last one is gone.
        loadData()
    }

    suspend fun onDeleteOptionClicked() {
        // The cutoff is the start of today, not the current moment, so the whole of today is
        // covered.
        deletePlanInstanceInteractor.deletePlanInstanceFromDate(itemToDelete.planInstanceId, itemToDelete.planId, Timestamp.factory.now().startOfDay)
        loadData()
    }
}
