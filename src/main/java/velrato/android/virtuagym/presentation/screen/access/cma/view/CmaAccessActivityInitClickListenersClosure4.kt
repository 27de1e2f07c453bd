/*
 * Click handler that opens the dev settings screen through the presenter's navigator, ignoring the
 * tapped view.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

import android.view.View

class CmaAccessActivityInitClickListenersClosure4(val activity: CmaAccessActivity) : (View) -> Unit
{
    override fun invoke(view: View)
    { activity.presenter.navigator.openDevSettings() }
}
