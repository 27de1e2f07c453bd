/*
 * Picks the by-id lookup for a content type: VOD_VIDEO runs VodVideoByIdSuspend and CLUB_VIDEO
 * runs ClubVideoByIdSuspend, both with the same videoId and interactor. Each runs inside
 * withContext(Dispatchers.IO), so the database query runs on the IO dispatcher while the caller
 * suspends until the item or null comes back.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType.CLUB_VIDEO
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType.VOD_VIDEO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoWorkoutRetrieveInteractorGetVideoByIdClosure2(private val type: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType, private val interactor: velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor, private val videoId: Long) : suspend (CoroutineScope) -> VideoWorkoutDetailItem? {

    override suspend fun invoke(scope: CoroutineScope): VideoWorkoutDetailItem? {
        // The when is an expression with no else, so adding a constant to VideoWorkoutContentType
        // stops this from compiling until it gets a branch here.
        return when (type) {
            VOD_VIDEO -> {
                withContext(Dispatchers.IO, VodVideoByIdSuspend(videoId, interactor))
            }
            CLUB_VIDEO -> {
                withContext(Dispatchers.IO, ClubVideoByIdSuspend(videoId, interactor))
            }
        }
    }
}
