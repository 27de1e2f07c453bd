/*
 * Applies a loaded ClubDetailItem to the screen. It stores the item on the presenter, renders the
 * contact data and shows or hides each optional section. It then shows either the current-club
 * label or the switch button, and records a screen view. A null item changes nothing, not even the
 * stored item.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem

class ClubDetailPresenterLoadItemsSubscriptionClosure(private val presenter: ClubDetailPresenter) : (ClubDetailItem?) -> Unit {

    override fun invoke(contact: ClubDetailItem?) {
        if (contact != null) {
            presenter.clubDetailItem = contact

            presenter.view.showContactHeader(contact.contact)
            presenter.view.showContactDetails(contact.contact)

            // Switching is enabled only when the item allows it and the user has neither coaching
            // features nor the test account flag.
            presenter.view.setSwitchClubEnabled(contact.canSwitch &&
                !presenter.userDetails.hasCoachingFeatures() &&
                !presenter.userDetails.isAppleTestAccount)

            // Opening hours
            contact.openingHours?.let {
                presenter.view.showOpeningHoursHeader()
                presenter.view.showOpeningHours(it)
            } ?: presenter.view.hideOpeningHours()

            // Location
            contact.location?.let {
                presenter.view.showLocationHeader()
                presenter.view.showLocation(it)
            } ?: presenter.view.hideLocation()

            // Services
            contact.services?.let {
                presenter.view.showServicesHeader()
                presenter.view.showServices(it)
            } ?: presenter.view.hideServices()

            // A club the user is already in gets the label; any other club gets the switch button.
            if (presenter.userDetails.isInClub(contact.clubId)) {
                presenter.view.showCurrentClubLabel()
            } else {
                presenter.view.showSwitchClubButton()
            }

            // Track analytics
            presenter.clubDetailItem?.let {
                if (presenter.view.isFromClubFinder()) {
                    presenter.analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.CLUB_FINDER_CLUB_DETAIL,
                            presenter.buildAnalyticsParameters(it))
                } else {
                    presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CLUB_DETAIL)
                }
            }
        }
    }
}
