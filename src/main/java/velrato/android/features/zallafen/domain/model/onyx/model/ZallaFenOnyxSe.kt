/*
 * Describes the Onyx SE scale as a ZallaFenDevice, with values read from injected services and
 * from preferences under "device.neo_health_onyx_se.*" keys. Availability needs Bluetooth LE
 * together with the enabled check, which uses the SE's own club flag when the user is logged in.
 * The serial number is the saved MAC address that the measurement listener passes to disconnect,
 * and lastSyncTime reads the key that this listener writes after each measurement.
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

/**
 * Onyx SE scale; mirrors ZallaFenOnyx but uses "device.neo_health_onyx_se.*" keys and its own
 * club flag.
 */
class ZallaFenOnyxSe @Inject constructor() : ZallaFenDevice(), ExternalConnection.Syncable, ExternalConnection.BodyMetricsTrackable {
    /**
     * These are set after construction; reading a getter that uses one of them before injection
     * throws.
     */
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var packageManager: PackageManager
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever

    override val metricKeys = arrayOf("weight", "bmi", "fat", "fat_free_mass", "fat_mass", "visceral", "muscle_perc", "musclemass", "metabolicrate", "bonemass_percent", "bonemass", "bodywater")

    /**
     * Logged-out users always get true; logged-in users need the stored flag, which defaults to
     * false.
     */
    override val isEnabled: Boolean
        get() = if (userDetails.isLoggedIn) {
            // The club's feature flag is kept in the preferences
            clubFeatures.run { VelratoAppBase.prefs.getBoolean("feature.enable_neo_health_onyx_se", false) }
        } else {
            true
        }

    override val isAvailable: Boolean
        get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isEnabled

    override val model: Model
        get() = Model.ONYX_SE

    override val macAddress: String
        get() = resourceRetriever.getString(R.string.neo_health_onyx_se_buy_url)

    /**
     * Empty until a MAC address has been saved; the measurement listener uses this value to
     * disconnect after each reading.
     */
    override val serialNumber: String
        get() = VelratoAppBase.prefs.getStringOrDefault("device.neo_health_onyx_se.mac_address", "")

    override val displayName: String
        get() = ""

    override val firmwareVersion: Int
        get() = R.string.neo_health_onyx_se_name

    override val batteryLevel: Int
        get() = R.string.neo_health_onyx_subtitle

    override val goalSteps: Int
        get() = R.drawable.neo_health_onyx_se_thumb

    /**
     * The scale is found by a BLE scan of the QN scale SDK, which finds no devices while the phone's
     * location services are off.
     */
    fun requiresLocation(): Boolean = true

    override val lastSyncTime: Timestamp
        get() {
            // Reads 0 when the key is absent; this class has no setter, and the key is written by
            // the measurement listener.
            val lastSync = VelratoAppBase.prefs.getLong("device.neo_health_onyx_se.last_sync", 0)
            return Timestamp.fromMillis(lastSync)
        }
}
