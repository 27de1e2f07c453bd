/*
 * Applies a non-failed IBAN validation response to the bank view of the given presenter, whose
 * view must already be assigned.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import velrato.android.common.domain.ibanvalidation.IbanValidationRequester

class ClientBankInfoPresenterValidateIbanSubscriptionClosure(val presenter: ClientBankInfoPresenter) : (IbanValidationRequester.IbanValidationResponse) -> Unit {

    override fun invoke(response: IbanValidationRequester.IbanValidationResponse) {
        // A failed response returns before any view call, so the valid or invalid state and the
        // BIC stay unchanged.
        if (response.fail) {
            return
        }

        if (response.valid) {
            presenter.view.showValidIban()
        } else {
            presenter.view.showInvalidIban()
        }
        // Runs for both valid and invalid responses.
        presenter.view.setBicCode(response.bic)
    }
}
