/*
 * Turns coach profiles published on the details bus into a contact card, and routes taps on its
 * items to calling, mailing or opening a web page. initialize subscribes to the bus. Each profile
 * it receives is stored in coachProfile and turned into up to three items, one for each of phone,
 * email and link that is non-null, which are then pushed to the view. Because view is lateinit,
 * setView must run before the first profile arrives. onItemClicked and onCallConfirmed read the
 * stored profile, so they only work after a profile has been delivered.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CoachContactInfoPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var coachDetailsBus: CoachDetailsBus

    /**
     * Assigned only inside the bus callback; reading it before the first profile arrives throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var coachProfile: CoachProfile
    private val subscriptions = CompositeSubscription()

    internal lateinit var view: View

    companion object {
        /**
         * Tags stamped on each item so onItemClicked can map a tap back to its action.
         */
        private val TYPE_PHONE = "type_phone"
        private val TYPE_EMAIL = "type_email"
        private val TYPE_WEBSITE = "type_website"
    }

    fun initialize() {
        // Every call clears the earlier bus subscription first, so only one listener rebuilds the
        // list.
        subscriptions.clear()
        subscriptions.add(
                coachDetailsBus.subscribeToCoachProfileLoaded { coachProfile ->
                    this@CoachContactInfoPresenter.coachProfile = coachProfile
                    if (coachProfile.sharePersonalDetails) {
                        val navigationCardItems = mutableListOf<NavigationCardItem>()

                        // Items keep the order phone, email, website; for example, a profile with
                        // only email and link yields two items.
                        coachProfile.phone?.let {
                            navigationCardItems.add(NavigationCardItem(R.drawable.ic_phone, R.string.phone, customSubtitle = it, type = TYPE_PHONE))
                        }

                        coachProfile.email?.let {
                            navigationCardItems.add(NavigationCardItem(R.drawable.ic_chat, R.string.email, customSubtitle = it, type = TYPE_EMAIL))
                        }

                        coachProfile.link?.let {
                            navigationCardItems.add(NavigationCardItem(R.drawable.ic_globe, R.string.website, customSubtitle = it, type = TYPE_WEBSITE))
                        }

                        // If sharing is on but all three fields are null, an empty list is set and
                        // visibility stays as it was.
                        view.setNavigationItems(navigationCardItems)
                        // The card is made visible whenever at least one contact item is present.
                        if (navigationCardItems.isNotEmpty()) {
                            view.show()
                        }
                    } else {
                        view.hide()
                    }
                }
        )
    }

    fun onItemClicked(item: NavigationCardItem) {
        // An item type that matches none of the three tags is ignored.
        when (item.type) {
            // Phone taps never dial directly: the view asks for confirmation and then calls
            // onCallConfirmed.
            TYPE_PHONE -> view.showCallConfirmation()
            TYPE_EMAIL -> {
                // The address comes from the latest stored profile, not from the item's subtitle.
                coachProfile.email?.let {
                    externalActionHandler.sendEmail(it, null, null)
                }
            }
            TYPE_WEBSITE -> {
                coachProfile.link?.let {
                    externalActionHandler.openUrl(it)
                }
            }
        }
    }

    fun onCallConfirmed() {
        externalActionHandler.dial(coachProfile.phone)
    }

    fun setView(view: CoachContactInfoPresenter.View) {
        this.view = view
    }

    interface View {
        fun setCardTitle(title: String)
        fun setNavigationItems(items: List<NavigationCardItem>)
        fun showCallConfirmation()
        fun show()
        fun hide()
    }
}
