/*
 * When saving fails, it stops the progress indicator and shows a save error, without reading the
 * throwable.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter

class ClubMemberProDetailPresenterSaveUpdatedProStatusOnErrorClosure(private val presenter: ClubMemberProDetailPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showSaveError()
    }
}
