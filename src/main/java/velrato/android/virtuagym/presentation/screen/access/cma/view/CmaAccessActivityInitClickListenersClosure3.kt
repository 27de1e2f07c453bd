/*
 * Click handler that opens password reset through the navigator, unless the view reports the user
 * as logged in.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

import android.view.View

class CmaAccessActivityInitClickListenersClosure3(val activity: CmaAccessActivity) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        // When logged in, it shows the login screen instead.
        if (activity.presenter.view.isLoggedIn())
        { activity.presenter.view.showLoginScreen() }
        else
        { activity.presenter.navigator.openPasswordReset() }
    }
}
