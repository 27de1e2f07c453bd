package velrato.android.virtuagym.presentation.widget.splashscreen.presenter

/**
 * Runs once the credentials passed validation: hands them to the view to sign the user up.
 */
class AccessFragmentPresenterOnSignUpClickedClosure(
    val presenter: AccessFragmentPresenter,
    val login: String,
    val password: String
) : () -> Unit {
    override fun invoke() {
        presenter.view.signUp(login, password)
    }
}
