/*
 * Wraps the presenter's updateUserPrefsWithLatestLoggedWeight call as a suspend function value;
 * the passed CoroutineScope goes unused.
 */
package velrato.android.common.presentation.progress.detail.presenter

import kotlinx.coroutines.CoroutineScope

class ProgressTrackerDetailPresenterUpdateWeightIfNeededClosure(
    val presenter: ProgressTrackerDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.updateUserPrefsWithLatestLoggedWeight()
    }
}
