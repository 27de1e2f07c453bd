package velrato.android.features.zallafen.domain.model.jstyle.device.go

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import velrato.android.features.zallafen.domain.model.jstyle.common.protocol.JStyleProtocol
import velrato.android.features.zallafen.domain.model.jstyle.common.request.write.TurnOnOffRealTimeHeartRateMode
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.logging.Logger
import javax.inject.Inject

/**
 * Reads the heart rate of the GO wristband live: it connects to the paired wristband, turns on its
 * real-time heart-rate mode and reports each reading to the listener. A lost connection is
 * re-established until stopMeasuring is called.
 */
class ZallaFenGoHeartRateController @Inject constructor() {

    @Inject lateinit var zallaFenGo: ZallaFenGo
    @Inject lateinit var context: Context

    var listener: Listener? = null

    /**
     * True once the measuring was ended on purpose; a connection lost after that is not
     * re-established.
     */
    var wasDisconnected = false

    var isMeasuring = false

    val bluetoothInteractor: Lazy<BluetoothDeviceInteractor> = lazy { BluetoothDeviceInteractor(context) }

    /**
     * Readings of the current measuring session.
     */
    val heartRates = mutableListOf<Int>()

    private val handler = Handler(Looper.getMainLooper())

    private var reconnecting = false

    fun device(): BluetoothDeviceInteractor = bluetoothInteractor.value

    fun start() {
        listener?.onConnecting()
        val device = BLEDevice(zallaFenGo.serialNumber,
                JStyleProtocol.serviceUuid,
                JStyleProtocol.writeCharacteristicUuid,
                JStyleProtocol.notifyCharacteristicUuid,
                JStyleProtocol.descriptorUuid)
        device().connect(device, BLEListener(this))
    }

    /**
     * Turns the real-time mode off and disconnects; the disconnect listener hears when the
     * wristband is released.
     */
    fun stopMeasuring(disconnectListener: BluetoothDeviceInteractor.DisconnectListener) {
        wasDisconnected = true
        reconnecting = false
        handler.removeCallbacksAndMessages(null)
        if (isMeasuring) {
            device().sendPacket(TurnOnOffRealTimeHeartRateMode(false).packet)
            isMeasuring = false
        }
        device().disconnect(disconnectListener)
    }

    /**
     * Connection events of the wristband. Real-time readings come in packets that start with the
     * real-time mode's command byte and carry the beats per minute in byte 1.
     */
    open class BLEListener(val controller: ZallaFenGoHeartRateController) : BluetoothDeviceInteractor.Listener {
        override fun onConnecting() {}

        override fun onDeviceNotFound() {
            controller.listener?.onConnectFailed()
        }

        override fun onReady() {
            Logger.logWithDefaultTag("ZallaFenGoHeartRateController : activate measuring")
            // The readings of an earlier session are dropped before the new one starts; a reconnect keeps them.
            if (!controller.reconnecting) {
                resetHeartRateData(controller)
            }
            controller.reconnecting = false
            controller.isMeasuring = true
            controller.device().sendPacket(TurnOnOffRealTimeHeartRateMode(true).packet)
            controller.listener?.onMeasuringStarted()
        }

        override fun onConnectionLost() {
            controller.isMeasuring = false
            if (controller.wasDisconnected) {
                controller.listener?.onDisconnected()
            } else {
                controller.listener?.onConnectionLost()
                startReconnecting(controller)
            }
        }

        override fun onCharacteristicChanged2(characteristic: BluetoothGattCharacteristic) {
            val bytes = characteristic.value ?: return
            if (bytes.size > 1 && bytes[0] == REAL_TIME_HEART_RATE_COMMAND) {
                val bpm = bytes[1].toInt() and 0xFF
                // 0 means the wristband has no reading yet.
                if (bpm > 0) {
                    controller.heartRates.add(bpm)
                    controller.listener?.onHeartRate(bpm)
                }
            }
        }
    }

    interface Listener {
        fun onConnecting()

        fun onMeasuringStarted()

        fun onHeartRate(heartRate: Int)

        fun onConnectFailed()

        fun onDisconnected()

        fun onConnectionLost()
    }

    companion object {
        private const val REAL_TIME_HEART_RATE_COMMAND: Byte = 0x2C
        private const val RECONNECT_DELAY_MS = 2000L

        @JvmStatic
        fun resetHeartRateData(controller: ZallaFenGoHeartRateController) {
            controller.heartRates.clear()
        }

        /**
         * Connects again after a short pause, unless measuring was stopped meanwhile.
         */
        @JvmStatic
        fun startReconnecting(controller: ZallaFenGoHeartRateController) {
            controller.handler.postDelayed({
                if (!controller.wasDisconnected) {
                    controller.reconnecting = true
                    controller.start()
                }
            }, RECONNECT_DELAY_MS)
        }
    }
}
