/*
 * Stores each search query on the presenter's filter and restarts the load, so results follow the
 * latest text.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenterOnSearchQueryChangedClosure
import kotlinx.coroutines.launch

internal class VideoWorkoutOverviewActivityInitSearchBarClosure(private val activity: VideoWorkoutOverviewActivity) :
    FixedSearchBar.Listener {

    override fun onQueryChanged(query: String?) {
        // The query, which may be null, is set before the launch so the launched closure reads the
        // new value.
        activity.presenter.filter.searchQuery = query
        // Cancelling the previous job means typing "yo" and then "yog" drops the "yo" load, so
        // only the latest query's results arrive.
        activity.presenter.loadJob?.cancel()
        activity.presenter.loadJob = activity.presenter.scope.launch(
            block = VideoWorkoutOverviewPresenterOnSearchQueryChangedClosure(activity.presenter)
        )
    }
}
