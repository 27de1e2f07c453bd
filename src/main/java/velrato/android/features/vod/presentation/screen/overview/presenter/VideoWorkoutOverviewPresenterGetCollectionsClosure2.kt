/*
 * Lazily builds the video collections and caches them on the presenter. Category options are
 * fetched, and each category is turned into a collection holding its first page of videos. The
 * list is stored in presenter.collections, which later calls return unchanged.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem

import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutOverviewPresenterGetCollectionsClosure2(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> List<VideoOnDemandCollectionItem> {

    /**
     * Builds one collection per category, each holding at most the first 10 videos of that
     * category.
     */
    override suspend fun invoke(scope: CoroutineScope): List<VideoOnDemandCollectionItem> {
        // Collections are loaded once and reused afterwards
        if (presenter.collections.isNotEmpty()) {
            return presenter.collections
        }
        // If no categories come back, the stored list stays empty, so the next call fetches
        // everything again.
        presenter.collections =
            presenter.fetchCategoryOptions().mapNotNullParallel { category ->
                val filter = VideoWorkoutFilter(categories = listOf(category))
                val videos = presenter.fetchVideos(
                    filter = filter,
                    isInitialResult = false,
                    videosPerPage = 10,
                    pageNumber = 1
                )
                // The category's uniqueId and name become the collection's id and title.
                VideoOnDemandCollectionItem(
                    categoryId = category.uniqueId,
                    title = category.name,
                    videos = videos
                )
            }
        return presenter.collections
    }
}
