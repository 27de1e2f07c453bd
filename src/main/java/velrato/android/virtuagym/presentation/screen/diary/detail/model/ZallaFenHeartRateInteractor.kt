/*
 * Bridges two heart-rate wearables, Pulse and Go, to one Listener for the diary screen.
 * Availability needs the feature flag plus device support. Start and stop choose the device the
 * same way: Pulse if it has a stored serial number, otherwise Go. Starting installs an adapter
 * object on that device's controller, so controller callbacks are forwarded to the Listener.
 * Stopping suspends until the Bluetooth layer reports the disconnect.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoHeartRateController
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateController
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateControllerStopMeasuringClosure
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.logging.Logger
import velrato.android.virtuagym.FitnessDevFeatures
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ZallaFenHeartRateInteractor @Inject constructor() {
    @Inject lateinit var zallaFenGo: ZallaFenGo

    @Inject lateinit var zallaFenPulse: ZallaFenPulse

    @Inject lateinit var pulseHeartRateController: ZallaFenPulseHeartRateController

    @Inject lateinit var goHeartRateController: ZallaFenGoHeartRateController

    /**
     * Both the HEART_RATE_V2 flag and support by at least one of the two models are required.
     */
    fun isHeartRateMonitoringAvailable(): Boolean {
        return FitnessDevFeatures.HEART_RATE_V2.isEnabled && (zallaFenGo.isSupported() || zallaFenPulse.isSupported())
    }

    /**
     * A device counts as bonded once its serial number was stored at pairing; the Pulse and the Go
     * are the two models that can measure heart rate.
     */
    fun hasBondedDevice(): Boolean = zallaFenPulse.hasSerialNumber() || zallaFenGo.hasSerialNumber()

    /**
     * The heart rate devices connect over Bluetooth, so without an adapter that is switched on no
     * measurement can start.
     */
    @SuppressLint("MissingPermission")
    fun isBluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    /**
     * Only one controller is started per call, with Pulse checked first. If neither model has a
     * serial number, nothing starts and onDeviceReady is not called.
     */
    suspend fun startMeasuringHeartRateBondedDevice(listener: Listener) {
        var device: ZallaFenDevice? = null
        if (zallaFenPulse.hasSerialNumber()) {
            pulseHeartRateController.apply {
                // The adapter is set before start() so that the first callbacks from the
                // controller already reach the caller's listener.
                this.listener =
                    object : ZallaFenPulseHeartRateController.Listener {
                        // The connecting state is ignored here. A failed connect is reported to
                        // the caller as a stop of measuring.
                        override fun onConnecting() {}

                        override fun onConnectFailed() {
                            listener.onMeasuringStopped()
                        }

                        override fun onHeartRate(heartRate: Int) {
                            // Each reading is logged with a millisecond timestamp before it is
                            // forwarded.
                            Logger.logWithDefaultTag("BPM (PULSE) : $heartRate : ${System.currentTimeMillis()}")
                            listener.onHeartRateChanged(heartRate)
                        }

                        override fun onDisconnected() {
                            listener.onDeviceConnected()
                        }

                        override fun onConnectionLost() {
                            listener.onDeviceDisconnected()
                        }
                    }
            }.also {
                // wasDisconnected is reset before each start so that state left over from an
                // earlier session does not carry into this one.
                it.wasDisconnected = false
                it.start()
            }
            device = zallaFenPulse
        } else if (zallaFenGo.hasSerialNumber()) {
            // The Go path mirrors the Pulse path. Its listener also has onMeasuringStarted, which
            // is ignored here like onConnecting.
            goHeartRateController.apply {
                this.listener =
                    object : ZallaFenGoHeartRateController.Listener {
                        override fun onConnecting() {
                        }

                        override fun onMeasuringStarted() {
                        }

                        override fun onHeartRate(heartRate: Int) {
                            Logger.logWithDefaultTag("BPM (GO) : $heartRate : ${System.currentTimeMillis()}")
                            listener.onHeartRateChanged(heartRate)
                        }

                        override fun onConnectFailed() {
                            listener.onMeasuringStopped()
                        }

                        override fun onDisconnected() {
                            listener.onDeviceConnected()
                        }

                        override fun onConnectionLost() {
                            listener.onDeviceDisconnected()
                        }
                    }
            }.also {
                it.wasDisconnected = false
                it.start()
            }
            device = zallaFenGo
        }

        // onDeviceReady comes after start() has been called, and only for the device that was
        // chosen.
        device?.let {
            listener.onDeviceReady(it)
        }
    }

    // Suspends until the bonded device reports that it has disconnected.
    suspend fun stopMeasuringHeartRateBondedDevice(): Boolean {
        // The continuation is resumed with true from the disconnect callback, so the returned
        // value is true whenever this call returns.
        return suspendCoroutine { continuation ->
            val disconnectListener =
                object : BluetoothDeviceInteractor.DisconnectListener {
                    override fun onDisconnected() {
                        continuation.resume(true)
                    }
                }

            if (zallaFenPulse.hasSerialNumber()) {
                // The disconnect listener is attached and reconnecting is cancelled before the
                // disconnect is requested. This order keeps the controller from reconnecting, and
                // the Bluetooth layer then reports the disconnect to that listener.
                pulseHeartRateController.disconnectListener = disconnectListener
                pulseHeartRateController.cancelReconnect()
                pulseHeartRateController.bluetoothInteractor.value.disconnect(
                    ZallaFenPulseHeartRateControllerStopMeasuringClosure(pulseHeartRateController),
                )
            } else if (zallaFenGo.hasSerialNumber()) {
                // For the Go device, the controller is given the disconnect listener directly and
                // handles the stop itself.
                goHeartRateController.stopMeasuring(disconnectListener)
            }
        }
    }

    /**
     * Callbacks for the screen. Heart rate values come in as Int and are forwarded unchanged from
     * either controller.
     */
    interface Listener {
        fun onDeviceReady(device: ZallaFenDevice)

        fun onDeviceConnected()

        fun onDeviceDisconnected()

        fun onHeartRateChanged(heartRate: Int)

        fun onMeasuringStopped()
    }
}
