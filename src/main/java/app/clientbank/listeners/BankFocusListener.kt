/*
 * Reacts to focus changes on the bank form's fields according to the selector. With selector 0,
 * gaining focus fires the form's bankDetailFocusListener callback, and losing focus starts an IBAN
 * validation request through the presenter. With any other selector, only the gain-focus callback
 * fires, and losing focus does nothing. The validation's outcome goes to
 * ClientBankInfoPresenterValidateIbanSubscriptionClosure, and its subscription is stored on the
 * presenter.
 */
package app.clientbank.listeners

import android.view.View
import velrato.android.common.domain.ibanvalidation.IbanValidationRequester
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenterValidateIbanSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm

class BankFocusListener(
    private val bankForm: CoachClientBankForm,
    private val selector: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (selector) {
            0 -> {
                if (hasFocus) {
                    // The callback is nullable; when none is set, gaining focus does nothing.
                    bankForm.bankDetailFocusListener?.invoke()
                } else {
                    // Validate the entered account number once the field loses focus
                    val presenter: ClientBankInfoPresenter = bankForm.presenter
                    // Cleared first so that a validation from an earlier blur is not kept in the
                    // presenter's subscriptions next to the new one.
                    presenter.subscriptions.clear()
                    val requester = presenter.ibanValidationRequester
                    // The number is read from the presenter's view at blur time, so it
                    // reflects what was last stored there, not a cached value.
                    val accountNumber = presenter.view.accountNumber
                    val subscription = RxJavaExtensionsUtils.subscribeWith(
                        RxJavaExtensionsUtils.applySchedulers(
                            requester.api.validate(IbanValidationRequester.IbanValidationRequest(accountNumber))
                        ),
                        ClientBankInfoPresenterValidateIbanSubscriptionClosure(presenter)
                    )
                    presenter.subscriptions.add(subscription)
                }
            }
            else -> {
                if (hasFocus) {
                    bankForm.bankDetailFocusListener?.invoke()
                }
            }
        }
    }
}
