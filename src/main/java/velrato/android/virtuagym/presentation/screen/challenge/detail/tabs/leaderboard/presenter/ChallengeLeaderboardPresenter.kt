/*
 * Loads a challenge's ranked participants page by page and updates a View with the result. The
 * caller must set view and headerItem before any load. reloadRankedUsers fetches page 1, refreshes
 * the header's current-user entry and replaces the list with the header followed by the users.
 * onLoadNextPage appends later pages for the same selected option. Both fetches run in the
 * presenter's coroutine scope.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter

import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardHeaderItem
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import kotlinx.coroutines.launch
import javax.inject.Inject

class ChallengeLeaderboardPresenter @Inject constructor() : Presenter() {

    interface View {
        val challenge: Challenge
        fun showLeaderboard()
        fun showItems(items: List<ListItem>)
        fun showNoLeaderboard()
        fun showEmptyState()
        fun appendItems(list: List<ListItem>)
        fun showError()
    }

    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var interactor: ChallengeLeaderboardInteractor
    @Inject lateinit var userDetails: UserDetails

    lateinit var view: View
    lateinit var headerItem: ChallengeLeaderboardHeaderItem

    /**
     * Stores the current user's entry on the header only for a non-empty list of a joined, public
     * challenge without combined progress, and sets it to null in every other case. The lookup
     * casts each element, so the list must hold only ChallengeLeaderboardUserItem entries.
     */
    private fun updateUserItem(rankedUsers: List<ListItem>) {
        val challenge = view.challenge
        val userId = userDetails.userId.toLong()

        // The current user's own rank is taken from the list, or built from their own details when absent
        val currentUserRank = if (rankedUsers.isNotEmpty() &&
                !challenge.isPrivate &&
                !challenge.isCombinedProgress &&
                challenge.joined) {
            (rankedUsers.firstOrNull { (it as ChallengeLeaderboardUserItem).userId == userId }
                    ?: ChallengeLeaderboardUserItem(userId,
                    null,
                    userDetails.avatar,
                    userDetails.displayName,
                    challenge.progressValue.toInt().toString(),
                    challenge.unit)) as ChallengeLeaderboardUserItem
        } else {
            null
        }

        headerItem.currentUserRankItem = currentUserRank
    }

    fun reloadRankedUsers() {
        // A null or non-positive participant count shows the no-leaderboard state without making
        // any request.
        if (view.challenge.numberOfParticipants == null || view.challenge.numberOfParticipants!! <= 0) {
            view.showNoLeaderboard()
            return
        }

        if (networkDetector.isConnected) {
            scope.launch {
                try {
                    val rankedUsers = interactor.getRankedUsers(view.challenge.remoteId, headerItem.selectedOption, 1)
                    // Runs before showItems, so the header already holds the current user's entry
                    // when the list is shown.
                    updateUserItem(rankedUsers)

                    val items = ArrayList<ListItem>()
                    items.add(headerItem)

                    // With no users the list still holds the header, which is shown together with
                    // the empty state.
                    if (rankedUsers.isNotEmpty()) {
                        items.addAll(rankedUsers)
                        view.showLeaderboard()
                    } else {
                        view.showEmptyState()
                    }
                    view.showItems(items)
                } catch (e: Throwable) {
                    view.showError()
                }
            }
        } else {
            view.showError()
        }
    }

    fun onLoadNextPage(page: Int) {
        // Failures on later pages are only logged, and the items already shown stay unchanged.
        scope.launch {
            try {
                val rankedUsers = interactor.getRankedUsers(view.challenge.remoteId, headerItem.selectedOption, page)
                view.appendItems(rankedUsers)
            } catch (e: Throwable) {
                Logger.recordThrowable(e)
            }
        }
    }
}
