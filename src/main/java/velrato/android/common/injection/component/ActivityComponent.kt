/*
 * Activity-scoped Dagger component with one members-injection method for each of five activity
 * classes.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ActivityScope
import velrato.android.common.presentation.progress.detail.view.ProgressTrackerDetailActivity
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity

@ActivityScope
@Component
interface ActivityComponent {
    fun injectWebPageActivity(activity: WebPageActivity)
    fun injectDevSettingsActivity(activity: DevSettingsActivity)
    fun injectProPricingActivity(activity: ProPricingActivity)
    fun injectProgressMetricsSelectorActivity(progressMetricsSelectorActivity: ProgressMetricsSelectorActivity)
    fun injectProgressTrackerDetailActivity(progressTrackerDetailActivity: ProgressTrackerDetailActivity)
}
