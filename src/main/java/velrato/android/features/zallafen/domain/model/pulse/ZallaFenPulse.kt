package velrato.android.features.zallafen.domain.model.pulse

import android.content.pm.PackageManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * PULSE heart-rate strap; ZallaFenBondInteractor stores its MAC address under
 * "device.neo_health_pulse.mac_address". It has no sync of its own: it streams heart rate while
 * connected (ZallaFenPulseHeartRateController).
 */
class ZallaFenPulse @Inject constructor() : ZallaFenDevice() {
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var packageManager: PackageManager
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var resourceRetriever: ResourceRetriever

    override val isEnabled: Boolean
        get() = if (userDetails.isLoggedIn) {
            // The club's feature flag is kept in the preferences
            clubFeatures.run { VelratoAppBase.prefs.getBoolean("feature.enable_neo_health_pulse", false) }
        } else {
            true
        }

    override val isAvailable: Boolean
        get() = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && isEnabled

    /**
     * Supported means the phone has Bluetooth LE and the PULSE is enabled for the user's club.
     */
    fun isSupported(): Boolean = isAvailable

    override val model: Model
        get() = Model.PULSE

    override val macAddress: String
        get() = resourceRetriever.getString(R.string.neo_health_pulse_buy_url)

    /**
     * The strap's Bluetooth address, stored when it is paired; empty when none is paired.
     */
    override val serialNumber: String
        get() = VelratoAppBase.prefs.getStringOrDefault(MAC_ADDRESS_KEY, "")

    override val displayName: String
        get() = ""

    /**
     * As with the other ZallaFen devices, these Int overrides return resource ids (name, subtitle,
     * thumbnail), not numeric device values.
     */
    override val firmwareVersion: Int
        get() = R.string.neo_health_pulse_name

    override val batteryLevel: Int
        get() = R.string.neo_health_pulse_subtitle

    override val goalSteps: Int
        get() = R.drawable.neo_health_pulse_thumb

    companion object {
        const val MAC_ADDRESS_KEY = "device.neo_health_pulse.mac_address"
    }
}
