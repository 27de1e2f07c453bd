package velrato.android.features.zallafen.domain.model.jstyle.device.go

import android.content.Intent
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleDeviceController
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleService
import velrato.android.libraries.bluetooth.model.Packet
import javax.inject.Inject

/**
 * Sends requests and settings to the GO wristband through ZallaFenGoService: packets are queued
 * with sendPacket and sent once startDeviceService starts the exchange.
 */
class ZallaFenGoController @Inject constructor() : JStyleDeviceController() {

    @Inject lateinit var commandFactory: ZallaFenGoCommandFactory

    override fun getServiceAction(): String = JStyleService.ACTION_START

    override fun createServiceIntent(action: String): Intent = commandFactory.createServiceIntent(action)

    override fun createPacketIntent(dataPacket: Packet?): Intent = commandFactory.createPacketIntent(dataPacket)

    /**
     * Ends a running exchange without recording a sync.
     */
    fun createStopServiceIntent(): Intent = commandFactory.createServiceIntent(JStyleService.ACTION_STOP)
}
