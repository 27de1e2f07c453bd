/*
 * Describes the Onyx scale as a ZallaFenDevice whose values come from injected services and from
 * app preferences under "device.neo_health_onyx.*" keys. The device is available only when the
 * phone has Bluetooth LE and the scale is enabled, and being enabled depends on login state and a
 * club flag. The last sync time and the activity level are kept in preferences, so every instance
 * sees the same values. The injected fields are lateinit, so injection must run before any getter
 * that uses them.
 */
package velrato.android.features.zallafen.domain.model.onyx.model

import android.content.pm.PackageManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ZallaFenOnyx @Inject constructor() : ZallaFenDevice(), ExternalConnection.Syncable, ExternalConnection.BodyMetricsTrackable {
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var packageManager: PackageManager
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * Names of the body metrics this device can report; ZallaFenOnyxSe carries the same list.
     */
    override val metricKeys = arrayOf("weight", "bmi", "fat", "fat_free_mass", "fat_mass", "visceral", "muscle_perc", "musclemass", "metabolicrate", "bonemass_percent", "bonemass", "bodywater")

    /**
     * Logged-out users always see the scale as enabled; logged-in users need the stored club flag,
     * which defaults to false.
     */
    override val isEnabled: Boolean
        get() = if (userDetails.isLoggedIn) {
            // The club's feature flag is kept in the preferences
            clubFeatures.run { VelratoAppBase.prefs.getBoolean("feature.enable_neo_health_onyx", false) }
        } else {
            true
        }

    override val isAvailable: Boolean
        get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isEnabled

    override val model: Model
        get() = Model.ONYX

    override val macAddress: String
        get() = resourceRetriever.getString(R.string.neo_health_onyx_buy_url)

    /**
     * The scale's MAC address is stored as its serial number; it is an empty string until one has
     * been saved.
     */
    override val serialNumber: String
        get() = VelratoAppBase.prefs.getStringOrDefault("device.neo_health_onyx.mac_address", "")

    override val displayName: String
        get() = "Onyx Scale"

    override val firmwareVersion: Int
        get() = R.string.neo_health_onyx_name

    override val batteryLevel: Int
        get() = R.string.neo_health_onyx_subtitle

    override val goalSteps: Int
        get() = R.drawable.neo_health_onyx_thumb

    override val lastSyncTime: Timestamp
        get() {
            // A missing value reads as 0, so a scale that was never synced reports
            // Timestamp.fromMillis(0).
            val lastSync = VelratoAppBase.prefs.getLong("device.neo_health_onyx.last_sync", 0)
            return Timestamp.fromMillis(lastSync)
        }

    /**
     * Set when a measurement arrives; read back as lastSyncTime.
     */
    var lastSync: Timestamp
        get() = lastSyncTime
        set(value) {
            // Only the timestamp's milliseconds are stored.
            VelratoAppBase.prefs.putLong("device.neo_health_onyx.last_sync", value.timeInMillis)
        }

    val activityLevel: ZallaFenOnyxActivityLevel?
        get() {
            // A missing value defaults to 1, which is LEVEL_TWO's id.
            val dailyTarget = VelratoAppBase.prefs.getIntOrPut("device.neo_health_onyx.daily_target", 1)
            var activityLevel = ZallaFenOnyxActivityLevel.values().find { it.id == dailyTarget }

            // An id that no level matches, such as 5, is replaced by LEVEL_TWO and written back,
            // so the stored value is valid from then on and the getter never returns null, though
            // its type allows it.
            if (activityLevel == null) {
                activityLevel = ZallaFenOnyxActivityLevel.LEVEL_TWO
                VelratoAppBase.prefs.putInt("device.neo_health_onyx.daily_target", activityLevel.id)
            }

            return activityLevel
        }
}
