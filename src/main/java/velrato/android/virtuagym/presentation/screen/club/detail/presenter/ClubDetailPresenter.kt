/*
 * Presenter for the club detail screen. It holds the View, the currently shown ClubDetailItem and
 * one CompositeSubscription that the closures in this package add their Rx work to. A stored Club
 * is rebuilt as club JSON and passed through ClubDetailItemMapper, so stored clubs and fetched
 * clubs share one mapping path. Adding a club sends a request whose success and failure are both
 * routed to ClubDetailSyncAction. The view must be assigned before any method that touches it
 * runs.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter

import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.requester.ClubRequester
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItem
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItemMapper
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import app.club.ClubDetailSyncAction
import rx.subscriptions.CompositeSubscription
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubLocationJsonModel
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import velrato.android.common.domain.api.club.request.ClubAddApiRequestPut
import velrato.android.common.domain.model.club.Club
import velrato.android.common.extensions.ioToMainSingle
import javax.inject.Inject

class ClubDetailPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var clubRequester: ClubRequester
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var switchClub: SwitchClub
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var clubDetailItemMapper: ClubDetailItemMapper
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var navigator: Navigator

    /**
     * lateinit, so the screen must assign it first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View
    /**
     * Stays null until a loaded item is applied; onAddClubClicked and the switch closure do
     * nothing while it is null.
     */
    var clubDetailItem: ClubDetailItem? = null
    /**
     * Shared container for this screen's subscriptions; the add request and the switch closure
     * both register here.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Logs the message, then clears the loading state before showing the error so the spinner does
     * not stay over it.
     */
    fun showError(message: String) {
        Logger.logMessage(message)

        view.hideLoading()
        view.showErrorMessage(message)
    }

    /**
     * Adds the shown club to the user's clubs (primary club as "from" club); the response is
     * handled by ClubDetailSyncAction (0 = response, 1 = failure).
     */
    fun onAddClubClicked() {
        // Without a loaded item there is no club id to send, so the click is ignored and no
        // loading is shown.
        val item = clubDetailItem ?: return
        view.showLoading()
        subscriptions.add(
            clubRequester.sendRequest(ClubAddApiRequestPut(userDetails.clubId, item.clubId))
                .ioToMainSingle()
                .subscribe(ClubDetailSyncAction<ApiResponse>(this, 0), ClubDetailSyncAction<Throwable>(this, 1))
        )
    }

    /**
     * The stored club in the JSON shape the detail item mapper reads (id, contact, logos, colour,
     * opening hours, services, address and location).
     */
    fun toClubDetailItem(club: Club): ClubDetailItem {
        val json = ClubV1JsonModel()
        // remoteId is narrowed to Int here and widened back to Long by the mapper.
        json.club_id = club.remoteId.toInt()
        json.name = club.name
        json.phone = club.phone
        json.email = club.email
        json.website = club.website
        json.fb_page = club.facebookPage
        json.logo = club.logo
        json.print_logo = club.printLogo
        // The mask keeps the low 24 RGB bits and drops alpha, then formats six uppercase hex
        // digits, e.g. ARGB 0xFF1A2B3C becomes "1A2B3C". The mapper prefixes that with "#".
        json.gradient_light = String.format("%06X", 0xFFFFFF and club.gradientLight)
        json.opening_notes = club.openingNotes
        json.opening_periods = club.openingHours
        json.services = club.services
        json.formatted_address = club.formattedAddress
        // Coordinates are written back as strings because the mapper parses lat and lng from text.
        // No coordinates leave gps_location null, which hides the location section.
        json.gps_location = club.getGpsCoordinates()?.let { (lat, lng) ->
            ClubLocationJsonModel().apply {
                this.lat = lat.toString()
                this.lng = lng.toString()
            }
        }
        return clubDetailItemMapper.toClubDetailItem(json)
    }

    /**
     * Supplies the club name and id parameters used when the screen is tracked as opened from the
     * club finder.
     */
    fun buildAnalyticsParameters(item: ClubDetailItem): AnalyticsParameterBuilder {
        val analyticsParameters = AnalyticsParameterBuilder()
        analyticsParameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, item.contact.clubName)
        analyticsParameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, item.clubId.toString())
        return analyticsParameters
    }

    /**
     * Contract the screen implements. Opening hours, location and services each have a header,
     * show and hide call, which the load closure drives.
     */
    interface View {

        fun getClubDetailItem(): ClubDetailItem?

        fun isFromClubFinder(): Boolean

        fun showContactHeader(contact: ClubContactItem)
        fun showContactDetails(contact: ClubContactItem)
        fun showLocationHeader()
        fun showLocation(location: ClubLocationItem)
        fun hideLocation()
        fun showOpeningHoursHeader()
        fun showOpeningHours(openingHours: ClubOpeninghoursItem)
        fun hideOpeningHours()
        fun showServicesHeader()
        fun showServices(services: ClubServicesItem)
        fun hideServices()

        fun showSwitchClubButton()
        fun showCurrentClubLabel()
        fun setSwitchClubEnabled(enabled: Boolean)

        fun showErrorMessage(message: String)
        fun showLoading()
        fun hideLoading()
    }
}
