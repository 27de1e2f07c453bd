/*
 * Maps each external origin to the drawable and string resources used to show it. Both lookups are
 * expression whens over ExternalOrigin with no else branch, so adding an origin stops compilation
 * until both functions get a branch for it.
 */
package velrato.android.ui.activity.domain.model.activity

import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.virtuagym.pro.sportgooi.R

class ExternalOriginResources {

    companion object {
        fun getIconResource(externalOrigin: ExternalOrigin) = when (externalOrigin) {
            ExternalOrigin.GOOGLE_FIT -> R.drawable.ic_google_fit
            ExternalOrigin.APPLE_HEALTH_KIT -> R.drawable.apple_health_icon_noborder
            ExternalOrigin.NEO_HEALTH_ONE -> R.drawable.neo_health_one_thumb
            ExternalOrigin.NEO_HEALTH_GO -> R.drawable.neo_health_go_thumb
            ExternalOrigin.NEO_HEALTH_PULSE -> R.drawable.neo_health_pulse_thumb
            ExternalOrigin.NEO_HEALTH_ONYX -> R.drawable.neo_health_onyx_thumb
            // Onyx SE reuses the Onyx thumbnail but keeps its own name string below.
            ExternalOrigin.NEO_HEALTH_ONYX_SE -> R.drawable.neo_health_onyx_thumb
            // Video-on-demand has no icon, so 0 is returned instead of a drawable id, and callers
            // must handle that value.
            ExternalOrigin.FOD_VIDEO -> 0
        }

        fun getNameResource(externalOrigin: ExternalOrigin) = when (externalOrigin) {
            ExternalOrigin.GOOGLE_FIT -> R.string.google_fit_name
            ExternalOrigin.APPLE_HEALTH_KIT -> R.string.apple_health_name
            ExternalOrigin.NEO_HEALTH_ONE -> R.string.neo_health_one_name
            ExternalOrigin.NEO_HEALTH_GO -> R.string.neo_health_go_name
            ExternalOrigin.NEO_HEALTH_PULSE -> R.string.neo_health_pulse_name
            ExternalOrigin.NEO_HEALTH_ONYX -> R.string.neo_health_onyx_name
            ExternalOrigin.NEO_HEALTH_ONYX_SE -> R.string.neo_health_onyx_se_name
            // Video-on-demand reuses a general title string rather than a device name.
            ExternalOrigin.FOD_VIDEO -> R.string.video_on_demand_title
        }
    }
}
