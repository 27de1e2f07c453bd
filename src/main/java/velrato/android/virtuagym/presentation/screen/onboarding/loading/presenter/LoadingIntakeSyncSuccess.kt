/*
 * A finished sync moves on to the next screen through presenter.view.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter

class LoadingIntakeSyncSuccess(private val presenter: LoadingIntakePresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.navigateToNextScreen()
    }
}
