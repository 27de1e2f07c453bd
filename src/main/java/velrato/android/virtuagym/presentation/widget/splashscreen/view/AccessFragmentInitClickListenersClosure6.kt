package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View

/**
 * Click listener of the forgot-password button: opens the password reset page.
 */
public class AccessFragmentInitClickListenersClosure6(val fragment: AccessFragment) : (@kotlin.ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.presenter.navigator.openPasswordReset()
    }
}
