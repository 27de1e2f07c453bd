/*
 * Holds the collaborators the account navigation card reaches through, and the view it reports to.
 * It also sends a loaded coach profile to the right screen. The card assigns `view` itself once
 * its content is shown. Until then, onProfileLoaded and anything else that reads `view` would
 * throw.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter

import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequester
import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.coaching.domain.model.coachprofile.CoachProfileMapper
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class AccountNavigationCardPresenter @Inject constructor(
) : Presenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var coachMembershipInteractor: CoachMembershipInteractor

    @Inject lateinit var coachProfileRequester: CoachProfileRequester
    @Inject lateinit var coachProfileMapper: CoachProfileMapper

    /**
     * Assigned by the card after it inflates its content; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var view: View
    val subscriptions = CompositeSubscription()

    interface View {
        fun showItems(items: List<NavigationCardItem>)
        fun showFeedbackOptions()
        fun showLoading()
        fun hideLoading()
        fun showNetworkError()
    }

    /**
     * Both branches dismiss the loading dialog first. A non-null profile opens the coach detail
     * screen, while null opens the profile editor with a null argument.
     */
    fun onProfileLoaded(profile: CoachProfile?) {
        if (profile != null) {
            view.hideLoading()
            navigator.openCoachDetail(profile, false, null, ArrayList())
        } else {
            view.hideLoading()
            navigator.openCoachProfileEditor(null)
        }
    }
}
