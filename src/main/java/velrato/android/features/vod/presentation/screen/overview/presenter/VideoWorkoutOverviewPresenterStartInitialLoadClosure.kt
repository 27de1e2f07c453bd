package velrato.android.features.vod.presentation.screen.overview.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Coroutine body for the overview's first load; it is passed to a launcher that supplies the scope
 * the parallel loads run in.
 */
class VideoWorkoutOverviewPresenterStartInitialLoadClosure(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Category filters are set up before any load starts, so the loads and the final render
        // see them.
        presenter.setupCategoryFilters()
        // The three initial loads run in parallel; the filters are rendered once all of them are done.
        listOf(
            scope.async(block = VideoWorkoutOverviewPresenterStartInitialLoadClosure1x1(presenter)),
            scope.async(block = VideoWorkoutOverviewPresenterStartInitialLoadClosure1x2(presenter)),
            scope.async(block = VideoWorkoutOverviewPresenterStartInitialLoadClosure1x3(presenter)),
        ).awaitAll()
        presenter.renderFilters()
    }
}
