/*
 * Models the leaderboard's header row: the rank options to choose from, the one currently
 * selected, whether the user has completed the challenge and a slot for the user's own rank row.
 * It reports view type 0, which sets it apart from user rows.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder

class ChallengeLeaderboardHeaderItem(
        val options: List<ChallengeLeaderboardRankOption>,
        var selectedOption: ChallengeLeaderboardRankOption,
        val listener: ChallengeLeaderboardHeaderItemViewHolder.OnLeaderboardRankTypeChangedListener?,
        currentUserRankItem: ChallengeLeaderboardUserItem?,
        var isCompletedByUser: Boolean) : ListItem {

    var currentUserRankItem: ChallengeLeaderboardUserItem? = null

    override fun getViewType(): Int {
        return 0
    }
}
