/*
 * Holds one leaderboard row for a ranked user, with rank, avatar image id, name, and value with
 * its unit, and reports view type 1 to the adapter.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model

import velrato.android.common.presentation.adapter.ListItem

class ChallengeLeaderboardUserItem(
        val userId: Long,
        val rank: Int?,
        val imageId: String,
        val userName: String?,
        val value: String,
        val unit: String) : ListItem {
    override fun getViewType(): Int {
        return 1
    }
}
