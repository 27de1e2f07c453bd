/*
 * Click handler for the explore button: it records the explore-heart-rate-wearables analytics
 * action first, then tells the fragment's listener that the button was clicked.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

import android.view.View
import velrato.android.common.data.analytics.AnalyticsEvent

class DeviceConnectionBottomSheetFragmentInitExploreButtonClosure(
    private val fragment: DeviceConnectionBottomSheetFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_EXPLORE_HEART_RATE_WEARABLES)

        fragment.listener.onExploreHeartRateWearablesClicked()
    }
}
