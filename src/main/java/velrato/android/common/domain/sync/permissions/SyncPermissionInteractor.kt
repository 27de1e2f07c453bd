/*
 * Decides whether progress tracking and syncing are allowed, using the injected user details, club
 * features and a string set in shared preferences. checkPermission wraps an Rx Single so that
 * callers get either the real download or an immediate 0. The fields are injected after
 * construction, so none of the methods may run before injection.
 */
package velrato.android.common.domain.sync.permissions

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption

import javax.inject.Inject
import rx.Single

class SyncPermissionInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures

    fun canTrackProgress(): Boolean {
        // Logged-out users may always track progress; logged-in users need some club that enables
        // PROGRESS_TRACKER.
        return this.userDetails.isLoggedIn == false ||
            this.clubFeatures.isFeatureEnabledByAnyClub(ClubFeatureOption.PROGRESS_TRACKER)
    }

    fun isSyncAllowed(): Boolean {
        // Only logged-in users without coaching features are checked here; for example, such a
        // user whose preference set lacks the entry gets false, while logged-out or coaching users
        // get true.
        if (userDetails.isLoggedIn && !userDetails.hasCoachingFeatures()) {
            // Requires the injected club features
            clubFeatures
            // The set is read straight from preferences, and a missing set counts as empty.
            if (!VelratoAppBase.prefs.getStringSet("club_features_enabled_by_any_club", emptySet())
                    .contains("amount_of_fitness_clubs")
            ) {
                return false
            }
        }
        return true
    }

    /**
     * The given download when syncing is allowed, otherwise one that stores nothing and counts 0.
     */
    fun checkPermission(single: Single<Number>): Single<Number> {
        return if (isSyncAllowed()) single else Single.just(0)
    }
}
