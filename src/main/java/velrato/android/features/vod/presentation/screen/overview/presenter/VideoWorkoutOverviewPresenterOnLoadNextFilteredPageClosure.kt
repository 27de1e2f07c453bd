/*
 * Fetches the next page of the presenter's current filtered results and appends it to the view,
 * using the page counter that the presenter holds.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import kotlinx.coroutines.CoroutineScope

class VideoWorkoutOverviewPresenterOnLoadNextFilteredPageClosure(
    private val presenter: VideoWorkoutOverviewPresenter,
    private val limit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The view is resolved before the page is fetched.
        val view = presenter.view
        // The counter goes up before the fetch, so a counter at 1 asks for page 2.
        presenter.filteredPageNumber++
        val videos = presenter.fetchVideos(presenter.filter, isInitialResult = false, videosPerPage = limit, pageNumber = presenter.filteredPageNumber)
        view.appendVideos(videos)
    }
}
