/*
 * Loads one activity's history as a suspend function value taking a CoroutineScope: retrieval runs
 * on the IO dispatcher, then the results are pushed to the presenter's view.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.presenter

import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRetrieveInteractorGetListItemsClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityHistoryPresenterLoadListClosure(
    val presenter: ActivityHistoryPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Retrieve the history items off the main thread, then hand them to the view
        val items = withContext(
            Dispatchers.IO,
            ActivityHistoryRetrieveInteractorGetListItemsClosure2(presenter.retrieveInteractor, presenter.view.activityId)
        )

        // These calls run after withContext returns, back on the calling coroutine's dispatcher;
        // graph, list and title all receive the same definition.
        presenter.view.showGraph(items.activityDefinition, items.graphItems)
        presenter.view.showList(items.activityDefinition, items.listItems)
        presenter.view.showTitle(items.activityDefinition)
    }
}
