/*
 * Shows a dashboard card with up to two challenges the user has joined, or a promotion when there
 * are none. onVisible inflates the layout, makes this card the presenter's view and sets the title
 * count to zero, so it has to run before the presenter calls back. onContentShown sends the
 * joined-challenges request on IO schedulers and passes results and errors to the presenter. The
 * presenter holds that subscription and drives the card through the View callbacks.
 * reloadChallenges sends the same request again.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.applyIoSchedulers
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.gone
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.api.challenge.request.JoinedChallengeForLoggedInUserRequestGet
import velrato.android.virtuagym.domain.api.challenge.request.JoinedChallengeForOtherUserRequestGet
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import rx.Subscription

class ChallengeCard(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), ChallengeCardPresenter.View {

    @Inject
    lateinit var presenter: ChallengeCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    override fun initViews() {
        // Fills the three lateinit fields below. Reading any of them before this call throws, and
        // shouldShow, onVisible and showEmptyState all read them.
        Injector.getViewComponent(this).injectChallengeCard(this)
    }

    override fun showLoadingState() {
        val callToAction = View.OnClickListener { presenter.onNoNetworkClicked() }
        // A tap on this promotion goes to the presenter's no-network handler and not to the
        // challenge promotion handler used in showEmptyState.
        setPromotion(R.drawable.ic_no_network_connection, R.string.error_no_network_connection, callToAction, false)
    }

    /**
     * Example: a user without coaching features sees the card whenever challenges are enabled for
     * the club. A coach with no selected client gets false even when challenges are enabled.
     */
    override fun shouldShow(): Boolean {
        // Coaches only see the card while a client is selected.
        return clubFeatures.isChallengesEnabled() && (userDetails.hasSelectedCoachClient || !userDetails.hasCoachingFeatures())
    }

    override fun onVisible() {
        // The layout is inflated with no parent, and setContentView then places it in the card.
        // The findViewById calls in showChallengeList depend on this.
        val view = View.inflate(context, R.layout.widget_challenge_card, null)
        setContentView(view)
        clearContentPadding()

        val showAllCallToAction = View.OnClickListener { presenter.onShowAllClicked() }
        setTopActionText(resources.getString(R.string.show_all), showAllCallToAction)

        // Presenter callbacks that arrive before this assignment have no view to reach.
        presenter.view = this
        presenter.setTitleCount(0)
    }

    override fun onContentShown() {
        // This reads the presenter's injected clubFeatures and userDetails, not the card's own
        // fields.
        if (!presenter.clubFeatures.isChallengesEnabled()) return

        // Coaching accounts send the other-user request with both the user id and the club id.
        // Other accounts send the logged-in-user request with only the user id. Both branches take
        // the ids from model.userDetails.
        if (presenter.userDetails.hasCoachingFeatures()) {
            val model: ChallengeCardModel = presenter.challengeCardModel
            val requester: ChallengeRequester = model.challengeRequester
            val clubId = model.userDetails.clubId
            val userId = model.userDetails.userId
            // sendRequest's result goes through parseChallenges. Success goes to showChallenges
            // and any error goes to onLoadingJoinedChallengesFailed.
            val subscription: Subscription = requester.parseChallenges(requester.sendRequest(JoinedChallengeForOtherUserRequestGet(userId = userId, clubId = clubId)))
                .applyIoSchedulers()
                .subscribe({ presenter.showChallenges(it) }, { presenter.onLoadingJoinedChallengesFailed(it) })
            // Adding the request to the presenter's composite subscription ties its lifetime to
            // the presenter.
            presenter.compositeSubscription.add(subscription)
        } else {
            val model: ChallengeCardModel = presenter.challengeCardModel
            val requester: ChallengeRequester = model.challengeRequester
            val userId = model.userDetails.userId
            val subscription: Subscription = requester.parseChallenges(requester.sendRequest(JoinedChallengeForLoggedInUserRequestGet(userId)))
                .applyIoSchedulers()
                .subscribe({ presenter.showChallenges(it) }, { presenter.onLoadingJoinedChallengesFailed(it) })
            presenter.compositeSubscription.add(subscription)
        }
    }

    override fun setCardTitle(title: String) {
        setTitle(title)
    }

    fun showLoading() {
        fadeIn()
    }

    /**
     * There are only two slots. A list of three fills both and ignores the third. A list of one
     * fills slot 1 and hides slot 2. An empty list hides both slots.
     */
    override fun showChallengeList(challengeList: List<Challenge>) {
        val joinedChallengeViews = arrayOf(
            findViewById<ChallengeItemView>(R.id.challenge_card_1),
            findViewById<ChallengeItemView>(R.id.challenge_card_2)
        )

        for ((i, joinedChallengeView) in joinedChallengeViews.withIndex()) {
            if (i < challengeList.size) {
                val challenge = challengeList[i]
                joinedChallengeView.setData(challenge)
                joinedChallengeView.isClickable = true
                // The lambda captures this iteration's challenge, so each slot opens its own
                // challenge.
                joinedChallengeView.setOnClickListener(View.OnClickListener { presenter.onChallengeClicked(challenge) })
                joinedChallengeView.fadeIn()
            } else {
                joinedChallengeView.gone()
            }
        }

        // Content is shown only after every slot has been filled or hidden.
        showContent()
    }

    override fun showEmptyState() {
        val callToAction = View.OnClickListener { presenter.onPromotionClicked() }
        setPromotion(
            R.drawable.ic_challenge_stars,
            if (userDetails.hasCoachingFeatures()) R.string.client_no_joined_challenges else R.string.challenge_card_promotion,
            callToAction,
            false
        )
    }

    override fun hideEmptyState() {
        showContent()
    }

    override fun hideLoadingState() {
        showContent()
    }

    /**
     * Each reload adds one more subscription to the presenter's composite subscription.
     */
    override fun reloadChallenges() {
        onContentShown()
    }

    companion object {
        const val INITIAL_TITLE_COUNT = 0
    }
}
