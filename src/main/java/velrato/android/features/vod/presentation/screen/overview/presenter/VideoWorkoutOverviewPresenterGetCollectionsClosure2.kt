package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutFilter
import velrato.android.features.vod.presentation.widget.videocollection.model.VideoOnDemandCollectionItem

import kotlinx.coroutines.CoroutineScope

internal class VideoWorkoutOverviewPresenterGetCollectionsClosure2(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> MutableList<VideoOnDemandCollectionItem> {

    /**
     * Builds one collection per category, each holding at most the first 10 videos of that
     * category, favorites excluded.
     */
    override suspend fun invoke(scope: CoroutineScope): MutableList<VideoOnDemandCollectionItem> {
        // Collections are loaded once and reused afterwards
        if (presenter.collections.isNotEmpty()) {
            return presenter.collections
        }
        // Categories are fetched in parallel; mapNotNullParallel drops null results, so the list
        // can hold fewer entries than categories.
        presenter.collections =
            presenter.fetchCategoryOptions().mapNotNullParallel { category ->
                val filter = VideoWorkoutFilter(categories = listOf(category))
                val videos = presenter.fetchVideos(
                    videoFilter = filter,
                    includeFavorites = false,
                    limit = 10,
                    offset = 0
                )
                VideoOnDemandCollectionItem(
                    categoryId = category.uniqueId,
                    title = category.name,
                    videos = videos
                )
            }
        // An empty result is cached as empty, so the next call fetches again.
        return presenter.collections
    }
}
