/*
 * Presents a workout history list and handles deleting its entries. onViewResumed launches
 * loadData in the presenter's scope; loadData fetches items from the model and switches the view
 * between its empty state and the list. Deleting needs two calls in order: onItemDeleteClicked
 * stores the item and asks the view for a delete option, then a later callback deletes through the
 * interactor and reloads.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.presenter

import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel
import kotlinx.coroutines.launch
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

    /**
     * Every path ends in a view call, so the screen must assign this before onViewResumed or any
     * click handler runs.
     */
    lateinit var view: WorkoutHistoryView
    /**
     * Only onItemDeleteClicked sets this; both delete callbacks read it, so calling either one
     * first throws UninitializedPropertyAccessException.
     */
    lateinit var itemToDelete: WorkoutHistoryItem

    /** The options of the delete dialog, in the order they are listed; the dialog maps a chosen index back to this list. */
    val deleteTrainingOptions = listOf(DeleteTrainingOption.DELETE_ALL_DAYS, DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS)

    interface WorkoutHistoryView {
        fun showEmptyState()
        fun showWorkouts(workoutHistoryItems: List<WorkoutHistoryItem>)
        fun hideLoading()
        fun showLoading()
        fun hideEmptyState()
        fun showDeleteOptions(deleteOptionStringIds: List<Int>)
        fun showDeleteConfirmationDialog()
    }

    fun onViewResumed() {
        // Runs on each resume, so the list is fetched again every time the screen returns.
        scope.launch { loadData() }
    }

    /**
     * Remembers the item and asks how much of it to delete.
     */
    fun onItemDeleteClicked(item: WorkoutHistoryItem) {
        itemToDelete = item
        view.showDeleteOptions(deleteTrainingOptions.map { it.nameResId })
    }

    // Loads the user's non-deleted plan instances, most recently ended first.
    private suspend fun loadData() {
        val workoutItems = model.getWorkoutHistory()
        // An empty result shows the empty state; any other result hides it and passes the whole
        // list to the view.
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
        // Reloading afterwards rebuilds the list from the model.
        deletePlanInstanceInteractor.deletePlanInstanceWithActivities(itemToDelete.id, itemToDelete.planInstanceId)
        loadData()
    }

    suspend fun onDeleteOptionClicked() {
        // The cutoff is the current timestamp cut to startOfDay.
        deletePlanInstanceInteractor.deletePlanInstanceFromDayAndFuture(itemToDelete.id, itemToDelete.planInstanceId, Timestamp.factory.now().startOfDay())
        loadData()
    }
}
