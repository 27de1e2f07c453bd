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
        val singleActivity = presenter.activityEditableDataSaveInteractor.saveAsNewActivityForPlanInstance(presenter.view.getSelectedRange(),
            presenter.view.getSelectedDayCount(),
            data,
            presenter.view.getSelectedTimestamp(),
            presenter.sourceTag)
        // Exactly one activity is saved, so the count grows by one.
        presenter.updateActivityCount(1)

        // Wrapped in a list because showActivities takes a list.
        presenter.showActivities(listOf(singleActivity))
    }
}
