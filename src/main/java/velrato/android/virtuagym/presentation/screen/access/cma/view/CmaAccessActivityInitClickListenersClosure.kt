/*
 * Click handler that starts a login through the presenter, whatever view was tapped.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

import android.view.View

class CmaAccessActivityInitClickListenersClosure(val activity: CmaAccessActivity) : (View) -> Unit
{
    override fun invoke(view: View)
    { activity.presenter.login() }
}
