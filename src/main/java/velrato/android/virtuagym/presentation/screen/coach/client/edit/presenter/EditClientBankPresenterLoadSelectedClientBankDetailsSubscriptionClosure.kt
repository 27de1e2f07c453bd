/*
 * Copies a loaded client into the bank form: it stores the client on the presenter, then passes
 * each of the four bank fields to its form setter only when the client has a value.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter

import velrato.android.coaching.domain.model.client.CoachClient

/** Stores the loaded client and fills the bank form with its known bank fields. */
class EditClientBankPresenterLoadSelectedClientBankDetailsSubscriptionClosure(private val presenter: EditClientBankPresenter) : (CoachClient) -> Unit {
    override fun invoke(client: CoachClient) {
        presenter.client = client

        with(presenter.view.bankForm) {
            val accountNumber = client.accountNumber
            if (accountNumber != null) {
                setAccountNumber(accountNumber)
            }
            val bicCode = client.bicCode
            if (bicCode != null) {
                setBicCode(bicCode)
            }
            val accountHolder = client.accountHolder
            if (accountHolder != null) {
                setAccountHolder(accountHolder)
            }
            // The client's accountPlace goes into the form's holder-place setter; a null value
            // leaves that form field as it was.
            val accountPlace = client.accountPlace
            if (accountPlace != null) {
                this.setHolderPlace(accountPlace)
            }
        }
    }
}
