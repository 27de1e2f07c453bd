package velrato.android.libraries.bluetooth

import android.bluetooth.BluetoothDevice

/**
 * Told about each device a Bluetooth LE scan finds.
 */
fun interface BleDeviceScanCallback {
    fun onDeviceFound(bluetoothDevice: BluetoothDevice)
}
