/*
 * Shows a card listing account shortcuts, chosen by club features, and handles taps on them.
 * onContentShown builds the adapter and then registers the card as the presenter's view.
 * updateContent and showItems depend on both, so they only work after that point. A tap is
 * dispatched by the item's type string, and the profile entry fetches data in the presenter's
 * scope before handing it to the presenter.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.view

import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter.AccountNavigationCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountNavigationCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), AccountNavigationCardPresenter.View {

    @Inject lateinit var presenter: AccountNavigationCardPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var feedbackDialogPresenter: FeedbackOptionsPresenter

    /**
     * Created in onContentShown; showItems reads it, so calling that earlier throws.
     */
    lateinit var adapter: NavigationCardAdapter
    /**
     * Null until showLoading first runs; hideLoading dismisses whatever dialog this last held.
     */
    var loadingDialog: LoadingDialog? = null

    override fun initViews() {
        Injector.getViewComponent(this).injectAccountNavigationCard(this)
    }

    override fun updateContent() {
        with(presenter.view) {
            val items = mutableListOf<NavigationCardItem>()
            // Items are added in display order. For example, coach finder and freemium coaching
            // both on gives profile, membership, FAQ; coach finder on and freemium off gives
            // profile, feedback.
            if (presenter.clubFeatures.isFeatureEnabled(ClubFeatureOption.COACH_FINDER)) {
                items.add(NavigationCardItem(R.drawable.ic_suitcase, R.string.professional_profile, R.string.professional_profile_subtitle, type = "profile_type"))
            }
            if (presenter.clubFeatures.isFreemiumCoachingEnabled()) {
                // This is an expression with no else branch, so it has to cover every membership
                // type. FREE gets an upgrade prompt as its title, and paid tiers show their tier
                // name.
                val titleResId = when (presenter.coachMembershipInteractor.membershipType) {
                    CoachMembership.Type.FREE -> R.string.upgrade_to_premium
                    CoachMembership.Type.SILVER -> R.string.tier_silver
                    CoachMembership.Type.GOLD -> R.string.tier_gold
                    CoachMembership.Type.DIAMOND -> R.string.tier_diamond
                }
                // The type strings set here must match the branches in the click listener, or the
                // item does nothing when tapped.
                items.add(NavigationCardItem(R.drawable.ic_spaceship_icon, titleResId, R.string.manage_membership, type = "membership_type"))
                items.add(NavigationCardItem(R.drawable.ic_chat, R.string.faq, R.string.faq_subtitle, type = "faq_type"))
            } else {
                items.add(NavigationCardItem(R.drawable.ic_send, R.string.menu_give_feedback, R.string.give_feedback_subtitle, type = "feedback_type"))
            }
            // Resolves to this card's own showItems, because the presenter's view is this card.
            showItems(items)
        }
    }

    override fun onContentShown() {
        val contentView = inflate(context, R.layout.view_account_navigation_card, null)
        setContentView(contentView)

        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        val itemSpacing = resources.getDimension(R.dimen.navigation_item_spacing).toInt()
        findViewById<RecyclerView>(R.id.list).addItemDecoration(VerticalSpaceItemDecoration(itemSpacing))

        adapter = NavigationCardAdapter(object : NavigationCardAdapter.Listener {
            override fun onItemClicked(item: NavigationCardItem) {
                // A type not listed here is ignored.
                when (item.type) {
                    "feedback_type" -> {
                        presenter.view.showFeedbackOptions()
                    }
                    "membership_type" -> {
                        presenter.navigator.openCoachMembership()
                    }
                    "faq_type" -> {
                        presenter.navigator.openRedirectPage(presenter.navigator.activity.getString(R.string.faq_url), presenter.navigator.activity.getString(R.string.faq))
                    }
                    "profile_type" -> {
                        // When offline, the error dialog appears straight away and no request
                        // starts.
                        if (presenter.networkDetector.isConnected()) {
                            presenter.scope.launch {
                                try {
                                    presenter.view.showLoading()
                                    val profileResult = presenter.coachProfileRequester.getProfileDetails(presenter.userDetails.clubId, presenter.userDetails.memberId.toLong(), false)
                                    // A missing response body or result becomes null, which the
                                    // presenter treats as no profile and opens the editor.
                                    presenter.onProfileLoaded(profileResult.body()?.result?.let { presenter.coachProfileMapper.fromJsonModel(it) })
                                } catch (t: Throwable) {
                                    Logger.recordThrowable(t)
                                    presenter.view.hideLoading()
                                    presenter.view.showNetworkError()
                                }
                            }
                        } else {
                            presenter.view.showNetworkError()
                        }
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        // Only after this do the presenter's view calls, and updateContent, reach this card.
        presenter.view = this
    }

    override fun showFeedbackOptions() {
        feedbackDialogPresenter.showDialog()
    }

    override fun showItems(items: List<NavigationCardItem>) {
        // Replaces the whole list and redraws every row, with no diffing.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        val message = resources.getString(R.string.loading_profile)
        // A new dialog is made on each call and kept so hideLoading can close it.
        loadingDialog = dialogFactory.getLoadingDialog(message)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        // Does nothing if showLoading has not run yet.
        loadingDialog?.dismiss()
    }

    override fun showNetworkError() {
        dialogFactory.getMessageDialogFromText(resources.getString(R.string.error_action_requires_network)).show()
    }

    /**
     * The card is shown regardless of club features; only its items vary.
     */
    override fun shouldShowCard(): Boolean = true
}
