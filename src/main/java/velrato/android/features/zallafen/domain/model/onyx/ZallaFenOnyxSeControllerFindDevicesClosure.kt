/*
 * Adapts the SDK's discovery callbacks to the controller's Listener, forwarding only the MAC of
 * each found device and ignoring all other events.
 */
package velrato.android.features.zallafen.domain.model.onyx

import com.qn.device.listener.QNBleDeviceDiscoveryListener
import com.qn.device.out.QNBleBroadcastDevice
import com.qn.device.out.QNBleDevice
import com.qn.device.out.QNBleKitchenDevice

class ZallaFenOnyxSeControllerFindDevicesClosure(
    private val listener: ZallaFenOnyxSeController.Listener
) : QNBleDeviceDiscoveryListener {

    override fun onStartScan() {}
    override fun onStopScan() {}

    override fun onDeviceFound(device: QNBleDevice?) {
        // A null device throws NullPointerException here.
        listener.onDeviceFound(device!!.mac)
    }

    override fun onKitchenDeviceFound(device: QNBleKitchenDevice?) {}
    override fun onBroadcastDeviceFound(device: QNBleBroadcastDevice?) {}
    override fun onScanFail(code: Int) {}
}
