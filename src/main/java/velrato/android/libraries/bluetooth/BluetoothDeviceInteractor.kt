/*
 * Runs one GATT session with a BLE device. connect looks up the device by MAC address and opens a
 * GATT client with gattCallback. The callback discovers services, turns on notifications of the
 * receive characteristic and then reports onReady to the Listener; after that, notifications reach
 * the Listener and sendPacket writes to the transfer characteristic. The fields gatt, device,
 * listener and disconnectRequested are shared between the public methods and the callback. connect
 * must come first, because until then sendPacket does nothing and disconnect answers at once.
 */
package velrato.android.libraries.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import velrato.android.libraries.bluetooth.model.BLEDevice
import velrato.android.libraries.bluetooth.model.Packet

/**
 * A GATT connection to one BLE device: connects, turns on notifications of the device's receive
 * characteristic, writes packets to its transfer characteristic and disconnects.
 */
@SuppressLint("MissingPermission")
class BluetoothDeviceInteractor(private val context: Context) {

    interface Listener {
        fun onConnecting()

        /**
         * Reported for an invalid or unknown address, a null GATT client, failed service
         * discovery, a missing receive characteristic and a failed descriptor write.
         */
        fun onDeviceNotFound()

        /**
         * Connected, and notifications of the receive characteristic are on.
         */
        fun onReady()

        /**
         * Reported for every disconnect that disconnect() did not ask for, whatever its status,
         * including a connect attempt that fails.
         */
        fun onConnectionLost()

        fun onCharacteristicChanged2(characteristic: BluetoothGattCharacteristic)
    }

    interface DisconnectListener {
        fun onDisconnected()
    }

    /**
     * Set by connect and cleared by the callback on STATE_DISCONNECTED, so non-null means a
     * connection or a connection attempt exists.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Holds the service and characteristic UUIDs that sendPacket and the callback look up; it is
     * kept after a disconnect.
     */
    private var device: BLEDevice? = null
    private var listener: Listener? = null
    private var disconnectListener: DisconnectListener? = null
    /**
     * Lets the disconnect callback tell a requested disconnect (onDisconnected) from a lost one
     * (onConnectionLost).
     */
    private var disconnectRequested = false

    private val adapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /**
     * The device with this MAC address, or null when the address is not valid or there is no
     * Bluetooth adapter.
     */
    fun findRemoteDevice(macAddress: String): BluetoothDevice? {
        // Android accepts only the upper-case colon form here, so a lower-case address is reported
        // as not found.
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return null
        }
        return adapter?.getRemoteDevice(macAddress)
    }

    fun connect(device: BLEDevice, listener: Listener) {
        this.device = device
        this.listener = listener
        // Cleared so that a disconnect of this new connection counts as lost unless disconnect is
        // called again.
        disconnectRequested = false
        listener.onConnecting()

        val remoteDevice = findRemoteDevice(device.macAddress)
        if (remoteDevice == null) {
            listener.onDeviceNotFound()
            return
        }
        // Releases any earlier client before it is replaced, so only one client stays open.
        gatt?.close()
        gatt = remoteDevice.connectGatt(context, false, gattCallback)
        if (gatt == null) {
            listener.onDeviceNotFound()
        }
    }

    @Suppress("DEPRECATION")
    fun sendPacket(packet: Packet?) {
        // Each missing piece (no device, no connection, no service or characteristic, null packet)
        // ends the call silently and sends nothing.
        val bleDevice = device ?: return
        val gatt = gatt ?: return
        val characteristic = gatt.getService(bleDevice.serviceUUID)
            ?.getCharacteristic(bleDevice.transferCharacteristicUUID) ?: return
        characteristic.value = packet?.bytes ?: return
        gatt.writeCharacteristic(characteristic)
    }

    /**
     * Closes the connection; the listener hears of it once the device has disconnected (at once
     * when there is no connection).
     */
    fun disconnect(disconnectListener: DisconnectListener?) {
        val gatt = gatt
        if (gatt == null) {
            disconnectListener?.onDisconnected()
            return
        }
        // The listener is stored only when there is a connection to wait for; a second call
        // replaces the first listener.
        this.disconnectListener = disconnectListener
        disconnectRequested = true
        gatt.disconnect()
    }

    private val gattCallback = object : BluetoothGattCallback() {

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Connected is not ready yet: onReady follows only after discovery and the
                // notification setup.
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A closed client can't be reused, so the next connect builds a new one.
                gatt.close()
                this@BluetoothDeviceInteractor.gatt = null
                if (disconnectRequested) {
                    disconnectRequested = false
                    // Taken out before the call, so each requested disconnect is reported once.
                    val listener = disconnectListener
                    disconnectListener = null
                    listener?.onDisconnected()
                } else {
                    listener?.onConnectionLost()
                }
            }
        }

        @Suppress("DEPRECATION")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val bleDevice = device ?: return
            val characteristic = gatt.getService(bleDevice.serviceUUID)
                ?.getCharacteristic(bleDevice.receiveCharacteristicUUID)
            if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
                listener?.onDeviceNotFound()
                return
            }
            // This only turns notifications on locally; the device also needs its descriptor
            // written, which follows.
            gatt.setCharacteristicNotification(characteristic, true)
            val descriptor = characteristic.getDescriptor(bleDevice.receiveDescriptorUUID)
            // Without the descriptor, notifications are treated as on and the session is ready at
            // once.
            if (descriptor == null) {
                listener?.onReady()
            } else {
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gatt.writeDescriptor(descriptor)
            }
        }

        // The only descriptor this class writes is the notification one, so a successful write
        // completes the setup.
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                listener?.onDeviceNotFound()
                return
            }
            listener?.onReady()
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            listener?.onCharacteristicChanged2(characteristic)
        }
    }
}
