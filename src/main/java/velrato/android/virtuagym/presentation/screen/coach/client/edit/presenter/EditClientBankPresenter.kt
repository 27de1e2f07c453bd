/*
 * Holds the shared state for editing a client's bank details: the injected interactors, a view
 * offering the bank form, a finish action and an error display, and the client being edited, which
 * the bank closure classes read and write.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class EditClientBankPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var editCoachClientInteractor: EditCoachClientInteractor
    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    interface View {

        val bankForm: CoachClientBankForm

        fun finish()

        fun showError()
    }

    /**
     * A single container for this presenter's Rx subscriptions; in RxJava 1, once it has been
     * unsubscribed, anything added to it later is unsubscribed immediately.
     */
    val subscriptions = CompositeSubscription()
    lateinit var view: View
    lateinit var client: CoachClient
}
