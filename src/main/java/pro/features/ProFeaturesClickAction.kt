package pro.features

import android.view.View
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity

/** Kind 0 closes the screen, any other kind opens the pro pricing. */
class ProFeaturesClickAction(
    @JvmField val activity: ProFeaturesActivity,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Both kinds act through the presenter's view rather than the activity directly.
            0 -> activity.presenter.view.finish()
            else -> {
                activity.presenter.view.openProPricing()
            }
        }
    }
}
