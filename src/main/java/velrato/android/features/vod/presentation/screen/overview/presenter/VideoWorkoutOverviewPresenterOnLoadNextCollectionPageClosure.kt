/*
 * Loads one more page of videos for a single category collection and passes it to the view at that
 * category's position. The closure runs as a suspend call on a coroutine scope: it finds the
 * category in the presenter's options, builds a one-category filter, fetches through the presenter
 * and pushes the result to the presenter's view.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem
import kotlinx.coroutines.CoroutineScope

class VideoWorkoutOverviewPresenterOnLoadNextCollectionPageClosure(
    private val presenter: VideoWorkoutOverviewPresenter,
    private val offset: Int,
    private val limit: Int,
    private val collectionItem: VideoOnDemandCollectionItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The item's categoryId must match one of the options, because indexOfFirst gives -1 when
        // nothing matches and the lookup below would then throw.
        val categoryIndex = presenter.categoryOptions.indexOfFirst { it.uniqueId == collectionItem.categoryId }
        val category = presenter.categoryOptions[categoryIndex]
        val categoryFilter = VideoWorkoutFilter(categories = listOf(category))
        // Pages count from 1, found by integer division; offset 20 with limit 10 gives page 3, and
        // limit must not be zero.
        val videos = presenter.fetchVideos(categoryFilter, isInitialResult = false, videosPerPage = limit, pageNumber = offset / limit + 1)
        presenter.view.showVideoPage(categoryIndex, videos)
    }
}
