/*
 * Records a newly bonded ZallaFen device in app preferences. registerDevice first branches on the
 * device's model. ONYX, ONYX_SE and GO store a name and an address under model-specific keys,
 * PULSE stores only the address, and any other model stores nothing. Each branch reads its
 * controller property before writing, so a missing injection throws before anything is stored.
 * After that, for every model, the body-metric device identifiers the device declares are appended
 * to the shared paired list in prefs.
 */
package velrato.android.features.zallafen.domain.model

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.devices.ExternalConnection
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxController
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseController
import javax.inject.Inject

class ZallaFenBondInteractor @Inject constructor() {

    @Inject
    lateinit var zallaFenOnyxController: ZallaFenOnyxController

    @Inject
    lateinit var zallaFenOnyxSeController: ZallaFenOnyxSeController

    @Inject
    lateinit var zallaFenGoController: ZallaFenGoController

    @Inject
    lateinit var zallaFenPulseController: ZallaFenPulseController

    fun registerDevice(device: ZallaFenDevice, deviceName: String, deviceAddress: String) {
        // ONE and a null model both fall into the else branch, so no name or address keys are
        // written for them.
        when (device.model) {
            ZallaFenDevice.Model.ONYX -> {
                // Fails when the controller has not been injected.
                zallaFenOnyxController
                VelratoAppBase.prefs.putString("device.neo_health_onyx.name", deviceName)
                VelratoAppBase.prefs.putString("device.neo_health_onyx.mac_address", deviceAddress)
            }

            ZallaFenDevice.Model.ONYX_SE -> {
                // Fails when the controller has not been injected.
                zallaFenOnyxSeController
                VelratoAppBase.prefs.putString("device.neo_health_onyx_se.name", deviceName)
                VelratoAppBase.prefs.putString("device.neo_health_onyx_se.mac_address", deviceAddress)
            }

            ZallaFenDevice.Model.GO -> {
                // Fails when the controller has not been injected.
                zallaFenGoController
                VelratoAppBase.prefs.putString("device.neo_health_go.name", deviceName)
                VelratoAppBase.prefs.putString("device.neo_health_go.mac_address", deviceAddress)
            }

            ZallaFenDevice.Model.PULSE -> {
                // Fails when the controller has not been injected.
                zallaFenPulseController
                // No name key is written for PULSE, unlike the other three stored models.
                VelratoAppBase.prefs.putString("device.neo_health_pulse.mac_address", deviceAddress)
            }

            else -> {
                // no opt
            }
        }

        // This step runs after the model branch and for every model, including ONE and null.
        val updatedPairedBodyMetricDevices =
            VelratoAppBase.prefs
                .pairedBodyMetricDevices

        // A device that does not implement BodyMetricsTrackable yields an empty list instead of
        // throwing, so the assignment below still runs with nothing added.
        val newDevices = try {
            listOf(*(device as ExternalConnection.BodyMetricsTrackable).bodyMetricDevices)
        } catch (ignore: ClassCastException) {
            listOf<String>()
        }

        updatedPairedBodyMetricDevices.addAll(newDevices)

        // Must come after addAll so the property receives the collection with the new identifiers.
        VelratoAppBase.prefs.pairedBodyMetricDevices =
            updatedPairedBodyMetricDevices
    }
}
