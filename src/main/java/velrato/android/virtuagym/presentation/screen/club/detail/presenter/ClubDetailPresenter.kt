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
import rx.subscriptions.CompositeSubscription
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

    lateinit var view: View
    var clubDetailItem: ClubDetailItem? = null
    /**
     * Holds the club-load subscription while the switch runs.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Hides the spinner first, so an error never leaves loading shown over the message.
     */
    fun showError(message: String) {
        Logger.logMessage(message)

        view.hideLoading()
        view.showErrorMessage(message)
    }

    /**
     * Club name and id as text, for the club finder detail screen event.
     */
    fun buildAnalyticsParameters(item: ClubDetailItem): AnalyticsParameterBuilder {
        val analyticsParameters = AnalyticsParameterBuilder()
        analyticsParameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, item.contact.clubName)
        analyticsParameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, item.clubId.toString())
        return analyticsParameters
    }

    interface View {

        /**
         * Lets the screen hand over an item it already has.
         */
        fun getClubDetailItem(): ClubDetailItem?

        fun isFromPrideRel(): Boolean

        /**
         * Contact is always shown; the other sections each have show and hide pairs that depend on
         * whether the data is present.
         */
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

        /**
         * Only one of the switch button and the current-club label is shown, chosen by club
         * membership.
         */
        fun showSwitchClubButton()
        fun showCurrentClubLabel()
        /**
         * Disabled for coaching users and the Apple test account even when the item allows
         * switching.
         */
        fun setSwitchClubEnabled(enabled: Boolean)

        fun showErrorMessage(message: String)
        fun showLoading()
        fun hideLoading()
    }
}
