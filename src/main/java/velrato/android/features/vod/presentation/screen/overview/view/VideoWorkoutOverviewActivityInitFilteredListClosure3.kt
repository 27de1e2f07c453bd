/*
 * Handles taps on workout cards. A pro-only item tapped by a non-pro user opens the become-pro
 * dialog, and any other tap goes to the presenter to open the video.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenterShowBecomeProClosure

internal class VideoWorkoutOverviewActivityInitFilteredListClosure3(
    private val activity: VideoWorkoutOverviewActivity,
) : VideoWorkoutViewHolder.Listener {
    override fun onItemClicked(
        item: VideoWorkoutListItem,
    ) {
        // The dialog's message type comes from the item's content type.
        if (item.isProOnly && !activity.presenter.userDetails.isPro) {
            activity.presenter.becomeProController.showClubUserBecomeProDialog(
                becomeProMessageType = item.contentType.proMessageType,
                listener = VideoWorkoutOverviewPresenterShowBecomeProClosure(activity.presenter)
            )

            // Returning here keeps a locked item from reaching onVideoClicked.
            return
        }

        activity.presenter.onVideoClicked(item)
    }
}
