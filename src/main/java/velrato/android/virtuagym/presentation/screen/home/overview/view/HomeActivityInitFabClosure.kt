/*
 * Handles taps on the home screen's floating action button by giving long-press haptic feedback,
 * then, through the presenter, either showing the navigation items or calling onViewPaused,
 * depending on isViewResumed.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.view

import android.view.HapticFeedbackConstants
import android.view.View

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Handles clicks on the FAB button in the HomeActivity
 */
class HomeActivityInitFabClosure(private val activity: HomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.findViewById<BrandAwareNavigationFab>(R.id.fab_button).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        with(activity.presenter) {
            // Analytics is recorded only when isViewResumed is false, so only the tap that leads
            // to showNavigationItems below is tracked.
            if (!isViewResumed) {
                val obj = AnalyticsParameterBuilder()
                obj.addParameter(AnalyticsParameterEvent.METHOD, "plus_icon")
                analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_FAB_MENU_CLICKED, obj)
            }
            // When isViewResumed is true, the tap goes to onViewPaused and nothing is tracked.
            if (isViewResumed) {
                onViewPaused()
            } else {
                showNavigationItems()
            }
        }
    }
}
