package velrato.android.features.zallafen.domain.model.onyx

import com.qn.device.listener.QNBleDeviceDiscoveryListener
import com.qn.device.listener.QNResultCallback
import com.qn.device.out.QNBleBroadcastDevice
import com.qn.device.out.QNBleDevice
import com.qn.device.out.QNBleKitchenDevice
import com.qn.device.out.QNUser

/**
 * Discovery listener of a weight measurement: the first found scale that is the user's paired one
 * (any scale while none was paired) is connected for [user], whose readings then reach
 * [ZallaFenOnyxSeControllerMeasureWeightClosure2].
 */
class ZallaFenOnyxSeControllerMeasureWeightClosure(
    val controller: ZallaFenOnyxSeController,
    val user: QNUser?
) : QNBleDeviceDiscoveryListener {

    override fun onStartScan() {}
    override fun onStopScan() {}

    override fun onDeviceFound(device: QNBleDevice?) {
        val mac = device?.mac ?: return
        val pairedMac = controller.zallaFenOnyxSe.serialNumber
        if (pairedMac.isNotEmpty() && !pairedMac.equals(mac, ignoreCase = true)) {
            return
        }
        controller.scaleApi.connectDevice(device, user, QNResultCallback { _, _ -> })
    }

    override fun onKitchenDeviceFound(device: QNBleKitchenDevice?) {}
    override fun onBroadcastDeviceFound(device: QNBleBroadcastDevice?) {}
    override fun onScanFail(code: Int) {}
}
