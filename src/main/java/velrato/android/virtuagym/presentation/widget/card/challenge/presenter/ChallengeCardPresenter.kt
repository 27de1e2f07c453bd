/*
 * Presenter for the challenges card that turns a loaded challenge list into View calls for the
 * title, loading, empty and list states, and sends clicks to the navigator. showTitle puts up the
 * plain title with the loading state; showChallenges then sets a counted title and shows either
 * the list or the empty state. view is lateinit and must be set before any method that calls it.
 * compositeSubscription holds the card's subscriptions until unsubscribeFromEvents clears them.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.pro.sportgooi.R
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ChallengeCardPresenter @Inject constructor() : Presenter() {

    /**
     * Callbacks the presenter drives; reloadChallenges lets a no-network click ask the view to
     * load again.
     */
    interface View {
        fun setCardTitle(title: String)
        fun showChallengeList(challenges: List<Challenge>)
        fun showEmptyState()
        fun hideEmptyState()
        fun showLoadingState()
        fun hideLoadingState()
        fun reloadChallenges()
    }

    lateinit var view: View
    @Inject lateinit var challengeCardModel: ChallengeCardModel
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Created once per presenter; clearing it rather than unsubscribing keeps it able to take new
     * subscriptions after a pause.
     */
    val compositeSubscription = CompositeSubscription()

    /**
     * Ends the card's running loads and subscriptions (the host screen calls it when it pauses).
     */
    fun unsubscribeFromEvents() {
        compositeSubscription.clear()
    }

    fun showTitle() {
        view.setCardTitle(resourceRetriever.getString(R.string.challenges_card_title))
        view.showLoadingState()
    }

    fun showChallenges(challenges: List<Challenge>) {
        // The title counts every challenge passed in, including when the list is empty.
        setTitleCount(challenges.size)

        // Loading is hidden first: the view hides it by showing the content, which would undo an
        // empty state put in place before it.
        view.hideLoadingState()

        if (challenges.isEmpty()) {
            view.showEmptyState()
        } else {
            view.hideEmptyState();
            view.showChallengeList(challenges)
        }
    }

    /**
     * A failed load is logged and shown as the no-network state, whose click reloads.
     */
    fun onLoadingJoinedChallengesFailed(throwable: Throwable) {
        Logger.recordThrowable(throwable)
        view.showLoadingState()
    }

    /**
     * The reload is left to the view; nothing is fetched here.
     */
    fun onNoNetworkClicked() {
        view.reloadChallenges()
    }

    /**
     * Show-all and promotion clicks both open the challenge overview with a null argument.
     */
    fun onShowAllClicked() {
        navigator.openChallengeOverview(null)
    }

    fun onPromotionClicked() {
        navigator.openChallengeOverview(null)
    }

    fun onChallengeClicked(challenge: Challenge) {
        navigator.openChallengeDetail(challenge)
    }

    fun setTitleCount(challengeCount: Int) {
        // A count of zero or less gives no bracket, but the space is still appended, so 0 yields
        // the title plus a trailing space and 5 yields the title then " (5)".
        val challengeCountText = if (challengeCount > 0) "($challengeCount)" else ""
        view.setCardTitle(resourceRetriever.getString(R.string.challenges_card_title) + " " + challengeCountText)
    }
}
