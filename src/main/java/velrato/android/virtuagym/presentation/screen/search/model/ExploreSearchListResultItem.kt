/*
 * Models one result row in the explore search list and ties it to its header section and result
 * category.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import androidx.annotation.StringRes
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * In the builders here, workouts set localId and club videos set remoteId, and each leaves the
 * other id null.
 */
class ExploreSearchListResultItem(
    val headerType: ExploreSearchListHeaderItem.HeaderType,
    val itemType: ResultType,
    val recentSearchLocalId: Long?,
    val localId: Long?,
    val remoteId: Long?,
    val imageUrl: String,
    val title: String,
    val label: String,
    val subtitle: String,
    val isPro: Boolean
) : ListItem {

    override fun getViewType() = 1

    /**
     * Each result kind carries a technicalValue, a display name resource and an analytics event
     * name. For the two video kinds the analytics name differs from technicalValue; for example,
     * VIDEO_WORKOUT_CLUB reports club_video.
     */
    enum class ResultType(
        val technicalValue: String,
        @StringRes val nameResId: Int,
        val analyticsEventType: String
    ) {
        CLASS("class", R.string.class_single, "class"),
        VIDEO_WORKOUT_CLUB("video_workout_club", R.string.video_workout, "club_video"),
        VIDEO_WORKOUT_VOD("video", R.string.video, "vod_video"),
        ACTIVITY("activity", R.string.activity_single, "activity"),
        WORKOUT("workout", R.string.workout, "workout"),
        CHALLENGE("challenge", R.string.challenge, "challenge");

        companion object
    }
}
