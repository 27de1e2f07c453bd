/*
 * Suspend block that saves one edited activity as a new activity on the view's day, then reports a
 * single addition to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the edited activity as a single activity on the selected day.
 */
class TrainingDetailsPresenterAddActivityToSingleActivitiesClosure(
    private val presenter: TrainingDetailsPresenter,
    private val data: ActivityEditableData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.editableDataSaveInteractor.saveAsNewActivityOnDay(data,
            presenter.view.getDay(),
            presenter.getSessionGuid())
        // The saved result is discarded, and the reported count is fixed at 1.
        presenter.onActivitiesAdded(1)
    }
}
