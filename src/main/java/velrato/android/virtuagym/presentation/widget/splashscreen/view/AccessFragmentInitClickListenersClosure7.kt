package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View

/**
 * A click listener that passes a Facebook sign-up tap to the router, which decides the flow.
 */
public class AccessFragmentInitClickListenersClosure7(val fragment: AccessFragment) : (@kotlin.ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.presenter.router.onFacebookSignUpClicked()
    }
}
