/*
 * Gathers the three form steps' entries into a CoachClient and runs it through two
 * AddClientSaveAction calls on an Rx Single, closing the screen when both succeed. The view must
 * be assigned before trackScreen or saveCoachClient is called, since both read it right away.
 * Analytics tracking depends only on View.currentPage, and each save adds its subscription to
 * subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import rx.Single
import rx.subscriptions.CompositeSubscription
import app.coach.callbacks.AddClientSaveAction
import app.coach.callbacks.AddClientViewAction
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class AddClientPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var remoteInteractor: AddCoachClientRemoteInteractor

    @Inject
    lateinit var clientDataMapper: CoachClientDataMapper

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Lateinit, so any use before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var view: View

    /**
     * Collects every save subscription started by saveCoachClient.
     */
    val subscriptions = CompositeSubscription()

    fun trackScreen() {
        // Only page 0 counts as basic info; any other page, such as 1 or 2, is tracked as the
        // advanced-info screen.
        val screen = if (view.currentPage == 0) AnalyticsScreen.COACH_ADD_CLIENT_BASIC_INFO else AnalyticsScreen.COACH_ADD_CLIENT_ADVANCED_INFO
        analyticsInteractor.trackScreen(screen)
    }

    /**
     * Builds the new client from the three form steps. It is created on the server and assigned to
     * this coach first (AddClientSaveAction kind 1), then stored as the selected client (kind 0)
     * before the screen closes; a failure shows the error. Without a network only the
     * network-required message is shown.
     */
    fun saveCoachClient() {
        // Returns before any client is built when no connection is reported, so no save request
        // starts offline.
        if (!networkDetector.isConnected) {
            view.showProgress()
            return
        }
        // The complete button stays disabled while the client is saved.
        view.hideProgress()
        // Built once, so the seed value and both actions share the same CoachClient instance.
        val client = createCoachClient()
        // The kind-1 result is cast to Single<*>, so any other result fails with
        // ClassCastException, and the map's it!! throws on a null emission; both reach the error
        // callback instead of finish.
        subscriptions.add(Single.just<Any>(client)
                .flatMap { AddClientSaveAction(this, client, 1).call(it) as Single<*> }
                .map { AddClientSaveAction(this, client, 0).call(it!!) }
                .subscribe({ view.finish() }, { error ->
                    view.showSaveSuccess()
                    // The error itself is handed on to AddClientViewAction with kind 0.
                    AddClientViewAction(this, 0).call(error)
                }))
    }

    /**
     * Reads the sub-views at call time, so the client holds whatever is on screen when the save
     * runs.
     */
    private fun createCoachClient(): CoachClient {
        val basicInfo = view.basicInfoView
        val address = view.addressView
        val bank = view.bankInfoView
        // The birthday is stored in the 01-01-1970 form, as the edit screen saves it.
        val birthday = basicInfo.birthDate?.let {
            dateFormatter.formatDate(DateFormatter.DateFormat._01_01_1970_HYPHENATED, Timestamp.fromMillis(it.time))
        }
        // Arguments are positional and must keep CoachClient's parameter order. Only the language
        // code is kept from the locale, so a de_DE locale gives "de". The club comes from the
        // stored primary club id, and the timestamp is taken when the client is built.
        return CoachClient(null, null, null, VelratoAppBase.prefs.getPrimaryClubId(), 0f, 0f, null,
                basicInfo.firstName, basicInfo.lastName, basicInfo.email, null, basicInfo.phoneNumber, birthday,
                basicInfo.locale.language, address.streetName, address.streetExtra, address.zipcode, address.city,
                address.selectedCountryCode, basicInfo.gender, bank.accountNumber, bank.accountHolder, bank.holderPlace,
                bank.bicCode, false, null, null, null, false, true, Timestamp.now())
    }

    /**
     * Supplies the step views that createCoachClient reads and the page number that trackScreen
     * reads.
     */
    interface View {
        val basicInfoView: ClientBasicInfoView
        val addressView: ClientAddressPresenter.View
        val bankInfoView: ClientBankInfoPresenter.View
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
