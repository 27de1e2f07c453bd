/*
 * Holds the club card's collaborators and the contract the card implements, with no logic of its
 * own. The card reads the navigator, repository, brand colour, club features and user details
 * directly from here. view must be assigned before anything calls through it, and subscriptions
 * collects the card's Rx subscriptions for later release.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.club

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.navigation.Navigator

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class AccountClubViewPresenter @Inject
constructor() {

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var clubFeatures: ClubFeatures

    lateinit var view: AccountClubView
    val subscriptions = CompositeSubscription()

    interface AccountClubView {
        fun enableDetails()
        fun setOpeningHours(openingHours: String)
        fun disableDetails()
        fun showAddClub()
        fun showSwitchButton()
        fun hide()
        fun setIcon(url: String)
        fun setIconBackgroundColor(color: Int)
        fun setName(name: String)
    }
}
