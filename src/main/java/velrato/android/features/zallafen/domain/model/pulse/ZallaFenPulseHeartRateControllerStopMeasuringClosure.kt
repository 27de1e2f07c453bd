package velrato.android.features.zallafen.domain.model.pulse

import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor

/**
 * Disconnect callback of a requested stop: marks the controller as disconnected on purpose and
 * passes the event to the controller's disconnect listener.
 */
class ZallaFenPulseHeartRateControllerStopMeasuringClosure(
    private val controller: ZallaFenPulseHeartRateController
) : BluetoothDeviceInteractor.DisconnectListener {
    override fun onDisconnected() {
        controller.wasDisconnected = true
        controller.disconnectListener?.onDisconnected()
        controller.disconnectListener = null
    }
}
