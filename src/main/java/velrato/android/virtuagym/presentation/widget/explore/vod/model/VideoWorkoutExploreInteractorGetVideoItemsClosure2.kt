/*
 * A suspend function object that loads explore video items for one content type. VOD_VIDEO goes to
 * the interactor's on-demand loader and CLUB_VIDEO to its club loader, and the scope passed to
 * invoke is ignored.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.model

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import kotlinx.coroutines.CoroutineScope

class VideoWorkoutExploreInteractorGetVideoItemsClosure2(
    private val contentType: VideoWorkoutContentType,
    private val interactor: VideoWorkoutExploreInteractor,
) : suspend (CoroutineScope) -> List<VideoWorkoutListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<VideoWorkoutListItem> {
        return when (contentType) {
            VideoWorkoutContentType.VOD_VIDEO -> interactor.getVideoOnDemandItems()
            VideoWorkoutContentType.CLUB_VIDEO -> interactor.getClubVideoItems()
        }
    }
}
