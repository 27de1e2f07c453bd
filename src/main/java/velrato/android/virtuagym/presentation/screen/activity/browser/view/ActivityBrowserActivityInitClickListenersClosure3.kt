/*
 * Handles the muscle filter tap: it opens the muscle group filter view preset to the presenter
 * model's current muscle group, then tracks a filter-tap event labelled "muscle".
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view

import android.view.View
import velrato.android.common.data.analytics.AnalyticsEvent

class ActivityBrowserActivityInitClickListenersClosure3(val activity: ActivityBrowserActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val presenter = activity.presenter
        activity.showMuscleGroupFilterView(
            presenter.model.muscleGroup
        )
        presenter.trackFilterEvent(
            "muscle",
            AnalyticsEvent.ACTION_FILTER_TAP
        )
    }
}
