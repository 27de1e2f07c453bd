package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter

import velrato.android.coaching.domain.db.client.ElriTecDataMapper
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddElriTecRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Screen presenter for adding a client; the view's pages cover basic info, address and bank
 * details.
 */
class AddClientPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var remoteInteractor: AddElriTecRemoteInteractor

    @Inject
    lateinit var clientDataMapper: ElriTecDataMapper

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Must be assigned before trackScreen runs, or the lateinit access throws.
     */
    lateinit var view: View

    /**
     * Groups this screen's Rx subscriptions so they can be released together.
     */
    val subscriptions = CompositeSubscription()

    fun trackScreen() {
        // Page 0 is tracked as basic info; every other page index counts as advanced info, so
        // adding pages needs no change here.
        val screen = if (view.currentPage == 0) AnalyticsScreen.COACH_ADD_CLIENT_BASIC_INFO else AnalyticsScreen.COACH_ADD_CLIENT_ADVANCED_INFO
        analyticsInteractor.trackScreen(screen)
    }

    interface View {
        val basicInfoView: ClientBasicInfoView
        val addressView: ClientAddressPresenter.View
        val bankInfoView: ClientBankInfoPresenter.View
        /**
         * Nullable; callers must handle the case where no contact details are available.
         */
        val contactDetails: ContactRetriever.ContactDetails?
        val currentPage: Int

        fun showKeyboard()

        fun showSaveSuccess()

        fun showError()

        fun showPage(page: Int)

        fun finish()

        fun showProgress()

        fun hideProgress()
    }
}
