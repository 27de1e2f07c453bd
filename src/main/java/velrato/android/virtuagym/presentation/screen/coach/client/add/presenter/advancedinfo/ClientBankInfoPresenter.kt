/*
 * Holds the bank step's view, an injected IBAN validation requester and a subscription container.
 * AddClientPresenter reads the four bank fields from View into the client, and
 * ClientBankInfoPresenterValidateIbanSubscriptionClosure reports validation results back through
 * View.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import velrato.android.common.domain.ibanvalidation.IbanValidationRequester
import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ClientBankInfoPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var ibanValidationRequester: IbanValidationRequester

    lateinit var view: View

    val subscriptions = CompositeSubscription()

    interface View {
        // Called by the validation closure for a non-failed valid response, followed by
        // setBicCode.
        fun showValidIban()

        fun showInvalidIban()

        val accountHolder: String

        val accountNumber: String

        val holderPlace: String

        val bicCode: String

        // Lets a validation response fill in the BIC.
        fun setBicCode(bicCode: String)
    }
}
