/*
 * Assigns every body metric from the presenter's interactor to the view's items, as a suspending
 * block run in a coroutine scope.
 */
package velrato.android.common.presentation.progress.selector.presenter

import kotlinx.coroutines.CoroutineScope

class ProgressMetricsSelectorPresenterLoadListClosure(
    private val presenter: ProgressMetricsSelectorPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view.items = presenter.bodyMetricsInteractor.getAll()
    }
}
