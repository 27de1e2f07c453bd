package velrato.android.features.vod.presentation.screen.overview.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VideoWorkoutOverviewPresenterOnSearchQueryChangedClosure(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * delay is cancellable, so if the scope is cancelled during the wait, reloadData is never
     * called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // We don't want to spam the backend with a request on every key stroke, so we add a
        // small delay before reloading.
        delay(200L)
        presenter.reloadData()
    }
}
