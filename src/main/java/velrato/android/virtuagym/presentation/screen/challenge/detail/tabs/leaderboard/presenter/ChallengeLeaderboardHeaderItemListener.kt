/*
 * Passes a rank-option change from the leaderboard header to the presenter, which then fetches the
 * list again for the new option.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter

import velrato.android.virtuagym.domain.model.challengeranking.ChallengeLeaderboardRankOption
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder

class ChallengeLeaderboardHeaderItemListener(private val presenter: ChallengeLeaderboardPresenter) :
        ChallengeLeaderboardHeaderItemViewHolder.OnLeaderboardRankTypeChangedListener {

    override fun onRankTypeChanged(rankOption: ChallengeLeaderboardRankOption) {
        // Set before reloading, because reloadRankedUsers reads headerItem.selectedOption when it
        // requests page 1.
        presenter.headerItem.selectedOption = rankOption
        presenter.reloadRankedUsers()
    }
}
