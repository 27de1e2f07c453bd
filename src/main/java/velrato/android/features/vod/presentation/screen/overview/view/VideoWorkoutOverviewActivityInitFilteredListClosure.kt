/*
 * Passes next-page requests from the pagination handler to the presenter, launching each page load
 * in the presenter's coroutine scope.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenterOnLoadNextFilteredPageClosure
import kotlinx.coroutines.launch

internal class VideoWorkoutOverviewActivityInitFilteredListClosure(
    private val activity: VideoWorkoutOverviewActivity,
) : RecyclerViewPaginationHandler.NextPageListener {
    override fun onNextPage(page: Int) {
        val presenter = activity.presenter
        // This job is not stored in loadJob, so a new search query does not cancel a page load
        // already running.
        presenter.scope.launch(block = VideoWorkoutOverviewPresenterOnLoadNextFilteredPageClosure(presenter, page))
    }
}
