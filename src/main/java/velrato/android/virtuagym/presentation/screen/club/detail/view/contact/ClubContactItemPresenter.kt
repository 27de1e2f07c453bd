/*
 * Decides what happens when a row of the club contact card is tapped, using the view and item that
 * the card sets in setData before any tap.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import javax.inject.Inject

class ClubContactItemPresenter @Inject constructor() {

    @Inject internal lateinit var navigator : Navigator

    @Inject internal lateinit var userDetails : UserDetails

    @Inject internal lateinit var externalActionHandler : ExternalActionHandler

    @Inject internal lateinit var clubFeatures : ClubFeatures

    internal lateinit var view : View

    internal lateinit var item : ClubContactItem

    /**
     * Unknown type strings do nothing. For users with coaching features, schedule taps open a
     * webview schedule. Otherwise they open the club's own schedule by clubId. Both start at the
     * current time.
     */
    fun onItemClicked(itemType: String) {
        when (itemType) {
            ClubContactCard.CONTACT_TYPE -> view.showContactOptions(item.contactOptions)
            ClubContactCard.SCHEDULE_TYPE -> if (userDetails.hasCoachingFeatures()) {
                navigator.openScheduleWebview(null, Timestamp.Factory.now())
            } else {
                navigator.openSchedule(item.clubId, null, Timestamp.Factory.now())
            }
            CLUB_ACCOUNT_TYPE -> navigator.openAccountInformation(null)
        }
    }

    /**
     * Implemented by ClubContactCard.
     */
    interface View {

        fun showNavigationItems(items: MutableList<NavigationCardItem>)

        fun showContactOptions(contactOptions: List<ClubContactOption>)
    }

    companion object {
        /**
         * Same value as the card's private constant; the two must match or account taps are
         * ignored.
         */
        private const val CLUB_ACCOUNT_TYPE = "club_account_type"
    }
}
