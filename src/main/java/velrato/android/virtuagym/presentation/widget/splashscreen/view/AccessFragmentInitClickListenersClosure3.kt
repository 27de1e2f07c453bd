/*
 * Click listener that switches the access fragment into its login state through the static
 * showLoginState helper and ignores the clicked view.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View

public class AccessFragmentInitClickListenersClosure3(val fragment: AccessFragment) : (@kotlin.ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        AccessFragment.showLoginState(fragment)
    }
}
