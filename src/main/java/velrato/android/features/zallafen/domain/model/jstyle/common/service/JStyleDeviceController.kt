/*
 * Starts the device service and sends Bluetooth packets to it through Intents that subclasses
 * build, using the application Context. requestActivityHistory turns a start date into one
 * GetActivityForDayPacket request for each day index, capped at the device's limit.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service

import android.content.Context
import android.content.Intent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.features.zallafen.domain.model.jstyle.common.request.read.GetActivityForDayPacket
import velrato.android.libraries.bluetooth.model.Packet

abstract class JStyleDeviceController {
    companion object {
        /**
         * Caps the highest day index that is requested, so at most 30 packets go out.
         */
        private const val LAST_AMOUNT_OF_DAYS_AVILABLE = 29
    }

    /**
     * Fetched when the object is built, so CommonInjector's application component must exist
     * before any subclass instance is created.
     */
    val context: Context = CommonInjector.getApplicationComponent().context()

    // Start Device Service
    abstract fun getServiceAction(): String
    abstract fun createServiceIntent(action: String): Intent
    fun startDeviceService(): Boolean {
        val action = getServiceAction()
        // An empty action means there is no service to start, so nothing starts and false is
        // returned.
        return if (action.isNotEmpty()) {
            val intent = createServiceIntent(action)
            context.startService(intent)
            true
        } else {
            false
        }
    }

    fun requestActivityHistory(sinceDate: Timestamp) {
        var daysIndex = sinceDate.daysBetween(Timestamp.now()) + 1
        if (daysIndex > LAST_AMOUNT_OF_DAYS_AVILABLE) {
            daysIndex = LAST_AMOUNT_OF_DAYS_AVILABLE
        }
        // The range is inclusive: a date 3 days ago gives daysIndex 4 and five requests (0 to 4),
        // and the cap of 29 gives at most 30.
        for (i in 0..daysIndex) {
            val dataPacket = GetActivityForDayPacket(i)
            sendPacket(dataPacket.packet)
        }
    }

    // Send Bluetooth Commands, Requests and Settings Update
    abstract fun createPacketIntent(dataPacket: Packet?): Intent
    /**
     * Every packet, including a null one, is wrapped by the subclass's Intent and delivered
     * through startService.
     */
    fun sendPacket(dataPacket: Packet?) {
        val intent = createPacketIntent(dataPacket)
        context.startService(intent)
    }


}
