/*
 * Handles a failed details load. It hides the loader and the settings panel, then shows the load
 * error; the throwable is not read.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter

internal class GrantAccessSettingsPresenterLoadGrantAccessDetailsOnErrorClosure(private val presenter: GrantAccessSettingsPresenter) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        presenter.view.hideLoader()
        presenter.view.hideGrantAccessSettings()
        presenter.view.showLoadError()
    }
}
