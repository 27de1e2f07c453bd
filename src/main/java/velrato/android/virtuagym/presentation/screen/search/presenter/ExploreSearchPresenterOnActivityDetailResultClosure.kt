/*
 * Suspend block that saves the edited activity data as a new activity on the given timestamp's
 * day, then opens that diary day on the presenter.
 */
package velrato.android.virtuagym.presentation.screen.search.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

class ExploreSearchPresenterOnActivityDetailResultClosure(
    val presenter: ExploreSearchPresenter,
    val data: ActivityEditableData,
    val timestamp: Timestamp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.activityEditableDataSaveInteractor.saveAsNewActivityOnDay(data, timestamp, null)
        // Runs only after the save call returns, so the diary day opens once the new activity is
        // saved.
        presenter.openDiaryDay(timestamp, 1)
    }
}
