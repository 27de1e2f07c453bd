/*
 * Maps a VideoWorkoutListItem to a VIDEO_WORKOUT_VOD result row, copying its id, thumbnail, name
 * and subtitle and deciding whether the row shows as locked.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem

class ExploreSearchInteractorGetVideoOnDemandItemsForQueryClosure2x2(
    private val interactor: ExploreSearchInteractor
) : (VideoWorkoutListItem) -> ExploreSearchListResultItem {

    override fun invoke(videoWorkoutListItem: VideoWorkoutListItem): ExploreSearchListResultItem {
        val userDetails = interactor.userDetails
        // Because && binds tighter than ||, a non-member is locked unless pro, and a club member
        // is locked only when the club lacks fitness on demand, whatever isPro says.
        val isLocked = !userDetails.isClubMember() && !userDetails.isPro ||
            userDetails.isClubMember() && !interactor.clubFeatures.isFitnessOnDemandEnabled()
        return ExploreSearchListResultItem(
            ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD,
            ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_VOD,
            null,
            null,
            videoWorkoutListItem.videoId,
            videoWorkoutListItem.thumbUrl,
            videoWorkoutListItem.name,
            "",
            videoWorkoutListItem.subtitle,
            isLocked
        )
    }
}
