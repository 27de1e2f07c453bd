package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.common.data.api.errorhandling.HttpError

class CoachClientAccountPresenterUnsubscribeClientOnErrorClosure(private val presenter: CoachClientAccountPresenter) : (Throwable) -> Unit {

    /**
     * Progress is hidden for every error; HTTP errors may get a specific message, others show the
     * generic one.
     */
    override fun invoke(throwable: Throwable) {
        presenter.view.hideProgress()
        if (throwable is HttpError) {
            // A response body mentioning "financial" gets its own message.
            if (throwable.body.contains("financial"))
                presenter.view.showFinancialError() else presenter.view.showGenericError()
        } else {
            presenter.view.showGenericError()
        }
    }
}
