package velrato.android.features.zallafen.domain.model.jstyle.device.go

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
 * GO activity tracker (JStyle wristband); it keeps its settings under "device.neo_health_go.*"
 * preference keys. ZallaFenGoService stores the last sync time, ZallaFenBondInteractor the paired
 * name and MAC address.
 */
class ZallaFenGo @Inject constructor() : ZallaFenDevice(), ExternalConnection.Syncable {
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var packageManager: PackageManager
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever

    override val isEnabled: Boolean
        get() = if (userDetails.isLoggedIn) {
            // The club's feature flag is kept in the preferences
            clubFeatures.run { VelratoAppBase.prefs.getBoolean("feature.enable_neo_health_go", false) }
        } else {
            true
        }

    override val isAvailable: Boolean
        get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isEnabled

    /**
     * Supported means the phone has Bluetooth LE and the GO is enabled for the user's club.
     */
    fun isSupported(): Boolean = isAvailable

    override val model: Model
        get() = Model.GO

    override val macAddress: String
        get() = resourceRetriever.getString(R.string.neo_health_go_buy_url)

    /**
     * The wristband's Bluetooth address, stored when it is paired; empty when none is paired.
     */
    override val serialNumber: String
        get() = VelratoAppBase.prefs.getStringOrDefault("device.neo_health_go.mac_address", "")

    override val displayName: String
        get() = VelratoAppBase.prefs.getStringOrDefault("device.neo_health_go.name", "")

    /**
     * As with the other ZallaFen devices, these Int overrides return resource ids (name, subtitle,
     * thumbnail), not numeric device values.
     */
    override val firmwareVersion: Int
        get() = R.string.neo_health_go_name

    override val batteryLevel: Int
        get() = R.string.neo_health_go_subtitle

    override val goalSteps: Int
        get() = R.drawable.neo_health_go_thumb

    /**
     * Epoch millis 0 when the wristband has never been synced.
     */
    override val lastSyncTime: Timestamp
        get() = Timestamp.fromMillis(VelratoAppBase.prefs.getLong(ZallaFenGoService.LAST_SYNC_KEY, 0))

    fun getDailyTargetSteps(): Int =
        VelratoAppBase.prefs.getInt(DAILY_TARGET_STEPS_KEY, DEFAULT_DAILY_TARGET_STEPS)

    fun setDailyTargetSteps(steps: Int) {
        VelratoAppBase.prefs.putInt(DAILY_TARGET_STEPS_KEY, steps)
    }

    /**
     * Whether incoming calls are forwarded to the wristband; off until the user turns it on.
     */
    fun isEnabledCallNotification(): Boolean =
        VelratoAppBase.prefs.getBoolean(CALL_NOTIFICATION_KEY, false)

    fun setEnabledCallNotification(enabled: Boolean) {
        VelratoAppBase.prefs.putBoolean(CALL_NOTIFICATION_KEY, enabled)
    }

    /**
     * Whether WhatsApp notifications are forwarded to the wristband; off until the user turns it
     * on.
     */
    fun isEnabledWhatsAppNotification(): Boolean =
        VelratoAppBase.prefs.getBoolean(WHATSAPP_NOTIFICATION_KEY, false)

    fun setEnabledWhatsAppNotification(enabled: Boolean) {
        VelratoAppBase.prefs.putBoolean(WHATSAPP_NOTIFICATION_KEY, enabled)
    }

    companion object {
        const val DAILY_TARGET_STEPS_KEY = "device.neo_health_go.daily_target"
        const val CALL_NOTIFICATION_KEY = "device.neo_health_goenable.call.notification"
        const val WHATSAPP_NOTIFICATION_KEY = "device.neo_health_goenable.whatsapp.notification"
        const val DEFAULT_DAILY_TARGET_STEPS = 10000
    }
}
