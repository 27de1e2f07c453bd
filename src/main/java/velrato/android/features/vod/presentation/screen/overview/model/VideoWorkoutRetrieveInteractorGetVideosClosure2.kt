package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType.CLUB_VIDEO
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType.VOD_VIDEO

import kotlinx.coroutines.CoroutineScope

/**
 * Chooses the video source by content type. getVideos hands over the page size and page number in
 * that order (searchQuery, exclude); the interactor calls take the page number first. Unlike the
 * by-id lookup, no dispatcher switch happens here.
 */
class VideoWorkoutRetrieveInteractorGetVideosClosure2(private val type: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType, private val interactor: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor, private val filter: VideoWorkoutFilter, private val searchQuery: Int?, private val exclude: Int?, private val showHistory: Boolean) : suspend (CoroutineScope) -> List<VideoWorkoutListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<VideoWorkoutListItem> {
        return when (type) {
            VOD_VIDEO -> {
                interactor.getVodVideos(filter, exclude, searchQuery, showHistory)
            }
            CLUB_VIDEO -> {
                interactor.getClubVideos(filter, exclude, searchQuery, showHistory)
            }
        }
    }
}
