package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType.CLUB_VIDEO
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType.VOD_VIDEO

import kotlinx.coroutines.CoroutineScope

/**
 * Chooses the video source by content type; filter, search query, exclude and history flag pass
 * unchanged to the matching interactor call. Unlike the by-id lookup, no dispatcher switch happens
 * here.
 */
class VideoWorkoutRetrieveInteractorGetVideosClosure2(private val type: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType, private val interactor: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor, private val filter: VideoWorkoutFilter, private val searchQuery: Int?, private val exclude: Int?, private val showHistory: Boolean) : suspend (CoroutineScope) -> List<*> {

    override suspend fun invoke(scope: CoroutineScope): List<*> {
        return when (type) {
            VOD_VIDEO -> {
                interactor.getVodVideos(filter, searchQuery, exclude, showHistory)
            }
            CLUB_VIDEO -> {
                interactor.getClubVideos(filter, searchQuery, exclude, showHistory)
            }
        }
    }
}
