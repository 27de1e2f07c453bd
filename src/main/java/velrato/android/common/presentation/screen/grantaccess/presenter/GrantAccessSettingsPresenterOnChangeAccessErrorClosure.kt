/*
 * Handles a failed access change by hiding the progress indicator and showing the error's message.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter

internal class GrantAccessSettingsPresenterOnChangeAccessErrorClosure(private val presenter: GrantAccessSettingsPresenter) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        presenter.view.hideChangeProgress()
        // A throwable with a null message shows an empty string.
        presenter.view.showErrorMessage(throwable.message ?: "")
    }
}
