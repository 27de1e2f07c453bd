/*
 * Click handler, called with the clicked view, that gives a long-press haptic pulse on the
 * activity's fab_button and then switches the presenter's navigation: it hides the navigation when
 * navigationVisible is set and shows it otherwise.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.view.HapticFeedbackConstants
import android.view.View
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.pro.sportgooi.R

class CoachClientDetailActivityInitClickListenersClosure3(private val activity: CoachClientDetailActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.findViewById<BrandAwareNavigationFab>(R.id.fab_button).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        val presenter = activity.presenter
        if (presenter.navigationVisible) {
            presenter.hideNavigation()
        } else {
            presenter.showNavigation()
        }
    }
}
