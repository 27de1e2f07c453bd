/*
 * Runs Bluetooth LE scans for callers and reports each found device, from single and batch results
 * alike. Each caller callback gets its own platform ScanCallback, which is kept in a map so that
 * stopScan can stop the same scan later.
 */
package velrato.android.libraries.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.Build

/**
 * Scans for Bluetooth LE devices and reports each one found to the given callback.
 */
@SuppressLint("MissingPermission")
class BluetoothDeviceScanner(private val context: Context) {

    /**
     * stopScan must pass the same platform object that started the scan, so it is looked up here.
     */
    private val scanCallbacks = HashMap<BleDeviceScanCallback, ScanCallback>()

    /**
     * BLE scans find nothing on Android M and later while location is off.
     */
    @Suppress("DEPRECATION")
    fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        // From P onward one switch covers location; before P either the GPS or the network
        // provider counts.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    fun startScan(callback: BleDeviceScanCallback) {
        // With no adapter, or no scanner (as when Bluetooth is off), nothing is started and no
        // error is given.
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter?.bluetoothLeScanner ?: return
        val scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                callback.onDeviceFound(result.device)
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                results.forEach { callback.onDeviceFound(it.device) }
            }
        }
        // put returns the previous mapping, so starting again with the same callback first stops
        // its old scan and each callback runs only one scan.
        scanCallbacks.put(callback, scanCallback)?.let { scanner.stopScan(it) }
        scanner.startScan(scanCallback)
    }

    fun stopScan(callback: BleDeviceScanCallback) {
        // A callback that was never started, or is already stopped, is ignored.
        val scanCallback = scanCallbacks.remove(callback) ?: return
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }
}
