/*
 * Lists the two kinds of video content and links each one to its type string, its title resource
 * and its pro message type.
 */
package velrato.android.features.vod.presentation.screen.overview.model

import androidx.annotation.StringRes
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController.BecomeProMessageType
import velrato.android.virtuagym.pro.sportgooi.R

enum class VideoWorkoutContentType(
        val type: String,
        @StringRes val titleResId: Int,
        val proMessageType: BecomeProMessageType
) {

    VOD_VIDEO(type = "vod_video", titleResId = R.string.videos, proMessageType = BecomeProMessageType.VOD_VIDEO),
    CLUB_VIDEO(type = "club_video", titleResId = R.string.video_workouts, proMessageType = BecomeProMessageType.CLUB_VIDEO);

    /**
     * The empty companion lets companion extension functions be declared on this enum.
     */
    companion object
}
