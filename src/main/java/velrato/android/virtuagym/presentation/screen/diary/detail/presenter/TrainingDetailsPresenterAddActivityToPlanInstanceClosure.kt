package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edited activity into the selected plan instance and shows it.
 */
class TrainingDetailsPresenterAddActivityToPlanInstanceClosure(
    private val presenter: TrainingDetailsPresenter,
    private val data: ActivityEditableData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Saves one new activity from the edited data into the plan instance for the selected
        // range and day count.
        val singleActivity = presenter.editableDataSaveInteractor.saveAsNewActivityForPlanInstance(presenter.view.planInstanceIds,
            presenter.view.getDayIndex(),
            data,
            presenter.view.getDay(),
            presenter.getSessionGuid())
        // Exactly one activity is saved, so the count grows by one.
        presenter.onActivitiesAdded(1)

        // Wrapped in a list because the future plan days prompt takes a list.
        presenter.askToAddActivitiesToFuturePlanDays(listOf(singleActivity))
    }
}
