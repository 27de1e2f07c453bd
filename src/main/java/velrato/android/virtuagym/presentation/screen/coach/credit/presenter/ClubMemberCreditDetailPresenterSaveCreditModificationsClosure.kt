/*
 * Saves the pending credit change through the edit interactor's requester, with a loading
 * indicator shown around the call. On success it closes the screen, and otherwise it shows a save
 * error. The credit, change and chosen date come from presenter state, and the note comes from the
 * view.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.presenter

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

class ClubMemberCreditDetailPresenterSaveCreditModificationsClosure(
        val presenter: ClubMemberCreditDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.view.showLoading()
            val selectedDate = presenter.selectedDate
            // Converts the picked Calendar to a Timestamp by its epoch millis, or null when no
            // date was picked.
            val expirationDate: Timestamp? =
                    if (selectedDate != null) Timestamp.fromMillis(selectedDate.timeInMillis) else null
            val editInteractor = presenter.editInteractor
            val credit = presenter.credit
            val creditChange = presenter.creditChange
            val note = presenter.view.getNote()
            // An expiration date only applies when credit is added
            val result = if (creditChange > 0) {
                editInteractor.requester.putCredit(credit, creditChange, note, expirationDate)
            } else {
                // A zero or negative change is sent with no expiration, even if a date was picked.
                editInteractor.requester.putCredit(credit, creditChange, note, null)
            }
            // Loading is hidden on both outcomes and again in the catch block, so a thrown error
            // also clears the indicator.
            presenter.view.hideLoading()
            if (result.isSuccessful()) {
                presenter.view.finish()
            } else {
                presenter.view.showSaveError()
            }
        } catch (t: Throwable) {
            presenter.view.hideLoading()
            presenter.view.showSaveError()
        }
    }
}
