/*
 * Click listener that switches the access fragment into its sign-up state through the static
 * showSignUpState helper and ignores the clicked view.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View

public class AccessFragmentInitClickListenersClosure2(val fragment: AccessFragment) : (@kotlin.ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        AccessFragment.showSignUpState(fragment)
    }
}
