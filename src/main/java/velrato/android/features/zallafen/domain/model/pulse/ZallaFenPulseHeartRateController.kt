package velrato.android.features.zallafen.domain.model.pulse

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.logging.Logger
import java.util.UUID
import javax.inject.Inject

/**
 * Reads the heart rate of the PULSE strap through the standard Bluetooth Heart Rate service:
 * it connects to the paired strap, subscribes to the heart rate measurement and reports each
 * reading to the listener. A lost connection is re-established until cancelReconnect is called.
 */
class ZallaFenPulseHeartRateController @Inject constructor() {

    @Inject lateinit var zallaFenPulse: ZallaFenPulse
    @Inject lateinit var context: Context

    var listener: Listener? = null

    /**
     * Told when a requested disconnect has happened (see ZallaFenPulseHeartRateControllerStopMeasuringClosure).
     */
    var disconnectListener: BluetoothDeviceInteractor.DisconnectListener? = null

    /**
     * True once the measuring was ended on purpose; a connection lost after that is not
     * re-established.
     */
    var wasDisconnected = false

    /**
     * The last reading, 0 before the first one.
     */
    var heartRate = 0

    val bluetoothInteractor: Lazy<BluetoothDeviceInteractor> = lazy { BluetoothDeviceInteractor(context) }

    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        listener?.onConnecting()
        val device = BLEDevice(zallaFenPulse.serialNumber,
                HEART_RATE_SERVICE_UUID,
                HEART_RATE_CONTROL_POINT_UUID,
                HEART_RATE_MEASUREMENT_UUID,
                CLIENT_CHARACTERISTIC_CONFIG_UUID)
        bluetoothInteractor.value.connect(device, BLEListener(this))
    }

    /**
     * Drops a pending reconnect and keeps a later connection loss from starting one.
     */
    fun cancelReconnect() {
        wasDisconnected = true
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Ends the measuring on purpose: no reconnect follows, and [disconnectListener] is told once
     * the strap is disconnected.
     */
    fun stopMeasuring(disconnectListener: BluetoothDeviceInteractor.DisconnectListener) {
        this.disconnectListener = disconnectListener
        cancelReconnect()
        bluetoothInteractor.value.disconnect(ZallaFenPulseHeartRateControllerStopMeasuringClosure(this))
    }

    /**
     * Forgets the last reading, so a strap without skin contact is not reported with an old value.
     */
    fun refreshHeartRate() {
        heartRate = 0
    }

    /**
     * Connection events of the strap; each heart rate measurement notification is decoded as the
     * Heart Rate service defines it: bit 0 of the flags byte tells whether the value after it is
     * one byte or two.
     */
    open class BLEListener(val controller: ZallaFenPulseHeartRateController) : BluetoothDeviceInteractor.Listener {
        override fun onConnecting() {}

        override fun onDeviceNotFound() {
            controller.listener?.onConnectFailed()
        }

        override fun onReady() {}

        override fun onConnectionLost() {
            if (controller.wasDisconnected) {
                controller.listener?.onDisconnected()
            } else {
                controller.listener?.onConnectionLost()
                controller.handler.postDelayed({
                    if (!controller.wasDisconnected) {
                        controller.start()
                    }
                }, RECONNECT_DELAY_MS)
            }
        }

        override fun onCharacteristicChanged2(characteristic: BluetoothGattCharacteristic) {
            val format = when ((characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0) ?: 0) and 1) {
                0 -> BluetoothGattCharacteristic.FORMAT_UINT8
                else -> BluetoothGattCharacteristic.FORMAT_UINT16
            }
            val bpm = characteristic.getIntValue(format, 1) ?: return
            Logger.logWithDefaultTag("ZallaFenPulseHeartRateController : BPM : $bpm")
            controller.heartRate = bpm
            handleHeartRate(controller)
        }
    }

    interface Listener {
        fun onConnecting()

        fun onConnectFailed()

        fun onHeartRate(heartRate: Int)

        fun onDisconnected()

        fun onConnectionLost()

        /**
         * The reading was reset (see refreshHeartRate); the next one follows with onHeartRate.
         */
        fun onHeartRateChanged() {}

        /**
         * No reading could be taken from the strap.
         */
        fun onHeartRateError() {
            onConnectFailed()
        }
    }

    companion object {
        private const val RECONNECT_DELAY_MS = 2000L

        @JvmField
        val HEART_RATE_SERVICE_UUID: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")

        @JvmField
        val HEART_RATE_MEASUREMENT_UUID: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")

        @JvmField
        val HEART_RATE_CONTROL_POINT_UUID: UUID = UUID.fromString("00002a39-0000-1000-8000-00805f9b34fb")

        @JvmField
        val CLIENT_CHARACTERISTIC_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /**
         * Passes the last reading to the listener; 0 means the strap has no contact yet.
         */
        @JvmStatic
        fun handleHeartRate(controller: ZallaFenPulseHeartRateController) {
            if (controller.heartRate > 0) {
                controller.listener?.onHeartRate(controller.heartRate)
            }
        }
    }
}
