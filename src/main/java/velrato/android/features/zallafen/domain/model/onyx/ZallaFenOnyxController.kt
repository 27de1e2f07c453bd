/*
 * Runs one weighing on the Onyx scale over Bluetooth LE and publishes what the scale reports. A
 * caller passes gender, age and height. The user's stored weight is converted to whole kilograms,
 * a profile packet is built, and a GATT connection is opened to the scale's stored MAC address,
 * replacing any earlier one. Once services are found, notifications on FFF4 are enabled and the
 * profile is written to FFF1 every 500 ms until a write succeeds. Each notification stamps
 * lastSync and is published on the measurement bus. bluetoothGatt and userProfilePacket are shared
 * between the public calls and the current connection's callbacks.
 */
package velrato.android.features.zallafen.domain.model.onyx

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.WeightUnit
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.features.zallafen.domain.model.onyx.request.write.UserProfilePacket
import velrato.android.features.zallafen.domain.model.onyx.request.write.UserProfilePacketFactory
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.logging.Logger
import java.util.UUID
import javax.inject.Inject

class ZallaFenOnyxController @Inject constructor() {

    @Inject lateinit var context: Context
    @Inject lateinit var zallaFenOnyx: ZallaFenOnyx
    @Inject lateinit var userProfilePacketFactory: UserProfilePacketFactory
    @Inject lateinit var zallaFenOnyxMeasurementBus: ZallaFenOnyxMeasurementBus

    val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }
    private val bluetoothDeviceInteractor: BluetoothDeviceInteractor by lazy { BluetoothDeviceInteractor(context) }

    /**
     * Rebuilt on each measure call and read afresh by the resend loop at every send.
     */
    private var userProfilePacket: UserProfilePacket? = null

    /* FFF0 - FFF1 (Write), FFF4 (Notify) */
    var bluetoothGatt: BluetoothGatt? = null

    companion object {
        val SERVICE: UUID = toBluetoothUuid("0000fff0")
        val TRANSFER_CHARACTERISTIC = toBluetoothUuid("0000fff1")
        val RECEIVE_CHARACTERISTIC = toBluetoothUuid("0000fff4")
        /**
         * This is the Client Characteristic Configuration descriptor, written below to switch
         * notifications on.
         */
        private val notificationDescriptorUuid = toBluetoothUuid("00002902")

        /**
         * Expands a short ID with the standard Bluetooth base UUID; for example, "0000fff1"
         * becomes 0000fff1-0000-1000-8000-00805f9b34fb.
         */
        private fun toBluetoothUuid(uuid: String) = UUID.fromString("$uuid-0000-1000-8000-00805f9b34fb")!!
    }

    /**
     * Starts a weighing for a person of this gender, age (years) and height (cm). The profile the
     * scale needs also carries a weight, for which the signed-in user's last known weight (in
     * whole kg) is used. An unknown age (-1, from an unparseable birth date) starts nothing.
     */
    fun startMeasurement(gender: Gender?, age: Int, heightCm: Int): Boolean {
        if (age < 0) {
            Logger.logWithTag("Invalid age: $age")
            return false
        }
        val lastWeight = zallaFenOnyx.userDetails.weight
        // Pounds are converted to kilograms and kilograms pass through unchanged. For example, 154
        // lbs gives 69.85 kg, which toInt truncates to 69, while a NaN weight becomes 0.
        val weightKg = if (lastWeight.unit == WeightUnit.LBS) lastWeight.value * 0.45359236f else lastWeight.value
        return measure(gender, heightCm, if (weightKg.isNaN()) 0 else weightKg.toInt())
    }

    /**
     * Gender must be non-null. The method returns false only for an empty MAC address; a device
     * that cannot be found still returns true. A true result means a connection attempt, not a
     * finished measurement.
     */
    fun measure(userGender: Gender?, userHeightInCentimeters: Int, userWeightInKilograms: Int): Boolean {

        val macAddress = zallaFenOnyx.serialNumber
        // The packet is built before the MAC check, so it is replaced even when the call then
        // returns false.
        userProfilePacket = userProfilePacketFactory.createProfilePacket(userGender!!,
                userWeightInKilograms, userHeightInCentimeters)

        if (macAddress.isEmpty()) {
            Logger.logWithTag("Invalid MAC")
            return false
        }

        val device = bluetoothDeviceInteractor.findRemoteDevice(macAddress)
        if (device != null) {
            // Closing and clearing the old connection first stops its resend loop, because that
            // loop runs only while bluetoothGatt is still its own gatt.
            bluetoothGatt?.let {
                it.close()
                bluetoothGatt = null
            }

            Logger.logWithTag("Connect GATT")

            val gattCallback = object : BluetoothGattCallback() {

                // Each measure call gets its own callback object, so this handler and runnable
                // belong to one connection.
                private var handler: Handler? = null

                private var profileSendRunnable: Runnable? = null

                override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
                    val value = characteristic.value
                    val currentTimestamp = Timestamp.now()
                    // Every notification updates lastSync, whatever bytes it carries.
                    zallaFenOnyx.lastSync = currentTimestamp

                    val newMeasurement = ZallaFenOnyxNewMeasurement(value)
                    zallaFenOnyxMeasurementBus.publish(newMeasurement)
                }

                override fun onCharacteristicWrite(gatt: BluetoothGatt,
                                                   characteristic: BluetoothGattCharacteristic, status: Int) {

                    // A successful write callback cancels the pending profile resend; a failed
                    // one leaves it running.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        // Only characteristic writes arrive here, which in this class means the
                        // FFF1 profile writes; descriptor writes do not.
                        handler?.removeCallbacks(profileSendRunnable!!)
                    }
                    super.onCharacteristicWrite(gatt, characteristic, status)
                }

                override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {

                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> {
                            Logger.logWithTag("Connected to GATT server.")
                            bluetoothGatt!!.discoverServices()
                        }
                        BluetoothProfile.STATE_DISCONNECTED -> {
                            Logger.logWithTag("Disconnected from GATT server.")
                            // The field is cleared only if it still points to this connection, so
                            // a newer connection started by a later measure call survives an old
                            // one's disconnect.
                            if (bluetoothGatt === gatt) bluetoothGatt = null
                            // Removing the runnable stops the resend loop at once, instead of
                            // waiting for the loop's own check.
                            profileSendRunnable?.let { handler?.removeCallbacks(it) }
                            gatt.close()
                        }
                    }
                }

                override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {

                    when (status) {

                        BluetoothGatt.GATT_SUCCESS -> {
                            Logger.logWithTag("onServicesDiscovered status: success")

                            /* notification *************************************************************/

                            val notificationService = bluetoothGatt!!.getService(SERVICE)
                            val notificationCharacteristic = notificationService.getCharacteristic(RECEIVE_CHARACTERISTIC)
                            val descriptor = notificationCharacteristic.getDescriptor(notificationDescriptorUuid)
                            // The descriptor write tells the scale to send notifications, while
                            // setCharacteristicNotification makes the local stack deliver them to
                            // onCharacteristicChanged.
                            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            bluetoothGatt!!.writeDescriptor(descriptor)
                            bluetoothGatt!!.setCharacteristicNotification(notificationCharacteristic, true)


                            /* send profile packet *******************************************************/

                            handler = Handler(Looper.getMainLooper())
                            profileSendRunnable = object : Runnable {
                                override fun run() {
                                    // Stops once this connection is closed or replaced.
                                    if (bluetoothGatt !== gatt) return
                                    if (bluetoothGatt != null) {
                                        // Without a packet nothing is written, but the loop still
                                        // reschedules itself.
                                        userProfilePacket?.let {
                                            val profilePacketByteArray = it.asByteArray()

                                            Logger.logWithTag("Profile packet send")

                                            val transferService = bluetoothGatt!!.getService(SERVICE)
                                            val transferCharacteristic = transferService.getCharacteristic(TRANSFER_CHARACTERISTIC)

                                            transferCharacteristic.value = profilePacketByteArray
                                            bluetoothGatt!!.writeCharacteristic(transferCharacteristic)
                                        }
                                    }

                                    // Schedules itself again every 500 ms, e.g. one send at 0 ms,
                                    // then at 500 and 1000 ms, until a successful write callback
                                    // removes it or the connection ends.
                                    handler!!.postDelayed(this, 500)
                                }
                            }

                            // The first send is posted at once, and later ones follow every 500
                            // ms.
                            handler!!.post(profileSendRunnable!!)
                        }
                        else -> Logger.logWithTag("onServicesDiscovered status: failed")
                    }
                }
            }

            // autoConnect false asks for a direct connection now. The stored gatt is what the
            // callbacks compare against to tell the current connection from a replaced one.
            bluetoothGatt = device.connectGatt(context, false, gattCallback)

        } else {
            Logger.logWithTag("Device not found.  Unable to connect.")
            return true
        }

        return true
    }
}
