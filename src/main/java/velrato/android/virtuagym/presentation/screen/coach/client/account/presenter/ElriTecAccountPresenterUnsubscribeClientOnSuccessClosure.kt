package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

class ElriTecAccountPresenterUnsubscribeClientOnSuccessClosure(private val presenter: ElriTecAccountPresenter) : (Boolean) -> Unit {

    /**
     * The emitted value is ignored; success always closes the screen.
     */
    override fun invoke(boolean: Boolean) {
        presenter.view.hideProgress()
        presenter.view.finish()
    }
}
