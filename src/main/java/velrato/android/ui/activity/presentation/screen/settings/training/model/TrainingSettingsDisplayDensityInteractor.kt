package velrato.android.ui.activity.presentation.screen.settings.training.model

import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import javax.inject.Inject

/**
 * Business logic associated with determining the selected display density
 */
class TrainingSettingsDisplayDensityInteractor @Inject constructor() {

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Returns the logged in user's selected display density.
     */
    fun getDisplayDensity(): DisplayDensity {
        // With no stored choice, coaching users get ADVANCED and everyone else DEFAULT.
        return getStoredDisplayDensity() ?: if (userDetails.hasCoachingFeatures()) DisplayDensity.ADVANCED else DisplayDensity.DEFAULT
    }

    /**
     * Returns the stored display density. If none of it's been set, returns null.
     */
    fun getStoredDisplayDensity(): DisplayDensity? {
        val userSettings = VelratoAppBase.prefs
        // Minus one is the "not set" marker; it must match no DisplayDensity id, so the lookup
        // returns null.
        val storedDisplayDensityId = userSettings.getInt("usersettings.activity_list_item_display_density_option", -1)
        // An id that matches no current enum value counts as unset, so the caller falls back to
        // the default.
        DisplayDensity.values().forEach {
            if (it.id == storedDisplayDensityId) {
                return it
            }
        }
        return null
    }

    /**
     * Stores the chosen display density; getDisplayDensity returns it from then on.
     */
    fun setDensityDisplay(displayDensity: DisplayDensity) {
        VelratoAppBase.prefs.putInt("usersettings.activity_list_item_display_density_option", displayDensity.id)
    }
}
