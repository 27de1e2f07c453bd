/*
 * Models a section header row in the explore search list, along with its section category.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.presentation.adapter.ListItem

class ExploreSearchListHeaderItem(
    val title: String,
    val subtitle: String?,
    val shouldShowAll: Boolean,
    val type: HeaderType
) : ListItem {

    /**
     * View type 0 keeps headers apart from result rows, which report 1.
     */
    override fun getViewType() = 0

    enum class HeaderType(val technicalValue: String) {
        RECENT("recent"),
        CLASS("class"),
        VIDEO_WORKOUT_CLUB("video_workout_club"),
        VIDEO_WORKOUT_VOD("video"),
        ACTIVITY("activity"),
        WORKOUT("workout"),
        CHALLENGE("challenge"),
    }
}
