/*
 * Represents the Google Fit external connection. Its enabled flag and last sync time are kept in
 * app preferences, and its availability comes from injected club features and user details.
 * isAvailable is true only when the club has the activity calendar enabled and the user lacks
 * coaching features.
 */
package velrato.android.virtuagym.domain.model.connection.googlefit

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.domain.model.club.ClubFeatures

import javax.inject.Inject

class GoogleFit
@Inject
constructor(): ExternalConnection(), ExternalConnection.Syncable {

    // With no stored value the key defaults to 0, giving a Timestamp of 0 ms.
    override val lastSyncTime: Timestamp
        get() {
            val lastSync = VelratoAppBase.prefs.preferences.getLong("google_fit.last_sync", 0)
            return Timestamp.fromMillis(lastSync)
        }

    // These fields are injected after construction, so isAvailable throws if it is read before
    // injection fills them.
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var userDetails: UserDetails

    fun lacksCoachingFeatures() = !userDetails.hasCoachingFeatures()

    override val isAvailable: Boolean
        get() = clubFeatures.isActivityCalendarEnabled() && lacksCoachingFeatures()

    override val isEnabled: Boolean
        get() = isConnectionEnabled()

    fun isConnectionEnabled(): Boolean {
        return VelratoAppBase.prefs.getBoolean("google_fit.connection_enabled", false)
    }

    fun enableConnection() {
        VelratoAppBase.prefs.putBoolean("google_fit.connection_enabled", true)
    }

    fun disableConnection() {
        VelratoAppBase.prefs.putBoolean("google_fit.connection_enabled", false)
    }
}
