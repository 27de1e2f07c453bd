/*
 * Fetches the explore card's challenges through the interactor inside a coroutine and sends one of
 * three outcomes to the attached View: a network error state, an empty-list state, or the filled
 * list. lastLoadTimestamp acts as a cache guard, so repeated loadData calls skip the fetch until
 * the last successful load counts as outdated. view must be assigned before a load result arrives,
 * because it is lateinit. navigator and analyticsInteractor are injected here, but only the card
 * uses them.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.ChallengeExploreItemInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import refresh.isOutdated

class ChallengeExploreCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var interactor: ChallengeExploreItemInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View
    /**
     * Stays null until the first successful load, so the first loadData call always fetches.
     */
    var lastLoadTimestamp: Timestamp? = null
    var challenges: List<ChallengeItem> = emptyList()

    fun loadData() {
        // Only reload when nothing was loaded yet or the last load is outdated
        val timestamp = lastLoadTimestamp
        if (timestamp != null && !Timestamp.isOutdated(timestamp)) return

        scope.launch {
            // Both assignments sit inside runCatching. If getChallenges throws, challenges keeps
            // its previous value and the timestamp is not updated, so the next loadData call
            // retries.
            val result = runCatching {
                challenges = interactor.getChallenges()
                lastLoadTimestamp = Timestamp.now()
            }

            when {
                // Failure is checked first, so a failed refresh shows the network message even
                // when challenges still holds items from an earlier load.
                result.isFailure -> {
                    view.hideList()
                    view.showEmptyState(R.string.error_no_network_connection)
                }
                // Reached only after a successful fetch that returned no challenges.
                challenges.isEmpty() -> {
                    view.hideList()
                    view.showEmptyState(R.string.explore_challenges_empty_state_text)
                }
                else -> {
                    view.showList()
                    view.hideEmptyState()
                    view.showItems(challenges)
                }
            }
        }
    }

    interface View {
        fun showList()
        fun hideList()
        fun hideEmptyState()
        fun showEmptyState(messageResId: Int)
        fun showItems(items: List<ListItem>)
    }

    companion object
}
