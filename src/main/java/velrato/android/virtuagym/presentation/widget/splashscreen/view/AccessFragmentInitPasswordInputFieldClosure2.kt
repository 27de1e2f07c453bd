/*
 * Handles the keyboard done action on the password field by reading the text of both the email and
 * the password fields and submitting them. In the LOGIN animation state the credentials go
 * straight to the presenter's onLoginClicked. In any other state they are passed to
 * validateCredentials together with a closure that holds the presenter, email and password for the
 * sign-up step.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenterOnSignUpClickedClosure
import velrato.android.virtuagym.pro.sportgooi.R

public class AccessFragmentInitPasswordInputFieldClosure2(val fragment: AccessFragment) : InputTypedEditText.OnActionDoneListener {
    override fun onActionDone() {
        val presenter = fragment.presenter
        // Both fields are looked up in the fragment's view, so this expects that view to exist
        // with both ids present.
        val email = (fragment.view?.findViewById<View>(R.id.email) as RoundedCornersInputEditText).inputText
        val password = (fragment.view?.findViewById<View>(R.id.password) as RoundedCornersInputEditText).inputText

        if (presenter.view.animationState == AccessFragment.AnimationState.LOGIN) {
            // We're trying to log in an existing user.
            presenter.onLoginClicked(email, password)
        } else {
            // We're trying to sign up a new user.
            presenter.validateCredentials(email, password, AccessFragmentPresenterOnSignUpClickedClosure(presenter, email, password))
        }
    }
}
