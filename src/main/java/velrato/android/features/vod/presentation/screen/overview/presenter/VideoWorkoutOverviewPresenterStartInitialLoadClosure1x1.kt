/*
 * Runs the first step of the initial load: with no search query in the view's config it loads
 * videos, otherwise it shows the query as a message.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import kotlinx.coroutines.CoroutineScope

class VideoWorkoutOverviewPresenterStartInitialLoadClosure1x1(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null query and an empty query both take the loading path.
        if (presenter.view.config.searchQuery.isNullOrEmpty()) {
            presenter.loadVideos()
        } else {
            presenter.view.config.searchQuery?.let { presenter.view.showMessage(it) }
        }
    }
}
