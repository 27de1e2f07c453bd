/*
 * When saving completes, it stops the progress indicator and shows success, whatever the Boolean
 * result is.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter

class ClubMemberProDetailPresenterSaveUpdatedProStatusOnSuccessClosure(private val presenter: ClubMemberProDetailPresenter) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        presenter.view.hideProgress()
        presenter.view.showSaveSuccess()
    }
}
