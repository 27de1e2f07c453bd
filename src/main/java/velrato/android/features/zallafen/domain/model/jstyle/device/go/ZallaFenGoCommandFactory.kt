/*
 * Turns a service action into an intent for ZallaFenGoService, reading the wristband address at
 * every call from the preference key that ZallaFenGo.serialNumber also reads. The packet intent
 * builds on that intent and adds the request bytes under EXTRA_PACKET.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go

import android.content.Context
import android.content.Intent
import velrato.android.common.VelratoAppBase
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleCommandFactory
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleService
import velrato.android.libraries.bluetooth.model.Packet
import javax.inject.Inject

/**
 * Builds the intents that drive ZallaFenGoService: each carries the paired wristband's address,
 * and a packet intent carries the request bytes to queue.
 */
class ZallaFenGoCommandFactory @Inject constructor() : JStyleCommandFactory() {

    @Inject lateinit var context: Context

    fun createServiceIntent(action: String): Intent {
        // The address is empty when no wristband is paired; on ACTION_START, unless already
        // connected, JStyleService then stops itself.
        return Intent(context, ZallaFenGoService::class.java)
                .setAction(action)
                .putExtra(JStyleService.EXTRA_DEVICE_ADDRESS,
                        VelratoAppBase.prefs.getStringOrDefault("device.neo_health_go.mac_address", ""))
    }

    fun createPacketIntent(dataPacket: Packet?): Intent {
        // A null packet leaves the extra null, so the service reads no bytes and queues nothing
        // for this intent.
        return createServiceIntent(JStyleService.ACTION_SEND_PACKET)
                .putExtra(JStyleService.EXTRA_PACKET, dataPacket?.bytes)
    }
}
