/*
 * Scans for Bluetooth LE devices inside a dialog and lists each one found, with a tap on a row
 * passed to the caller's listener. When the dialog is attached, it builds the scan callback, which
 * drops devices whose name does not match the optional regex and devices whose address is already
 * listed. On API 23 and higher, if location is off, it shows a request dialog and does not scan.
 * Otherwise, a coroutine on the main dispatcher enables Bluetooth, starts the scan and stops it
 * after 20 seconds. Detaching or dismissing the dialog also stops the scan.
 */
package velrato.android.virtuagym.presentation.widget.dialog.bleScanner

import android.content.Context
import android.os.Build
import android.os.Handler
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.dialog.base.CancelDialog
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog
import velrato.android.libraries.bluetooth.BleDeviceScanCallback
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BLEDeviceScannerDialog(context: Context, private val scanFilter: String, private val listener: BLEDeviceScannerResultsAdapter.Listener) : CancelDialog(context), CoroutineScope {
    companion object {
        const val defaultCode: Int = 0
    }

    /**
     * Uses the Main dispatcher so the launched block can touch views; the Job is cancelled on
     * detach.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    /**
     * True only between a successful startScan and the next stopScanning; dismiss reads it.
     */
    private var isScanning = false
    internal val bluetoothEnabler by lazy { BluetoothEnabler(context) }
    /**
     * The JVM name is renamed so it does not clash with the explicit getBluetoothDeviceScanner()
     * method below.
     */
    @get:JvmName("getBluetoothDeviceScannerValue")
    private val bluetoothDeviceScanner by lazy { BluetoothDeviceScanner(context) }

    init {
        setTitle(R.string.device_scanning_title)
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.dialog_devices_scanner
    }

    override fun setupContent() {
        Injector.getViewComponent(dialogContentView).injectBLEDeviceScannerDialog(this)
    }

    override fun applyButtonColor() {
        super.applyButtonColor()
        val progressBar = findViewById<ProgressBar>(R.id.progress)
        // Tints the spinner to the dialog's accent color to match the buttons.
        UIExtensionsUtils.setColorTint(progressBar.indeterminateDrawable, accentColor.getColor())
    }

    /**
     * This list is shared with every adapter that initAdapter creates, so entries persist across
     * rebuilds.
     */
    private val devices = mutableListOf<DeviceItem>()
    override fun onAttachedToWindow() {
        initAdapter()

        // Assigned before the location early return, so the lateinit callback exists when
        // stopScanning runs on detach.
        scanCallback = BleDeviceScanCallback { bluetoothDevice ->
            if (scanFilter.isNotEmpty()) {
                if (!Regex(scanFilter).containsMatchIn(bluetoothDevice.name)) {
                    return@BleDeviceScanCallback
                }
            }
            // Skip devices that are already listed
            if (devices.any { it.address == bluetoothDevice.address }) {
                return@BleDeviceScanCallback
            }
            devices.add(DeviceItem(bluetoothDevice.name, bluetoothDevice.address))
            // Builds a new adapter for each added device rather than notifying the old one.
            initAdapter()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!bluetoothDeviceScanner.isLocationEnabled()) {
                val enableLocationDialog = RequestLocationEnabledDialog(context)
                enableLocationDialog.show()
                // The parent's attach logic must still run on this early-return path.
                super.onAttachedToWindow()
                return
            }
        }

        launch {
            if (bluetoothEnabler.enableBluetooth()) {
                isScanning = true
                bluetoothDeviceScanner.startScan(scanCallback)
                val progressBar = findViewById<ProgressBar>(R.id.progress)
                UIExtensionsUtils.show(progressBar)
                // Stop the scan after a timeout
                Handler().postDelayed({ stopScanning() }, 20000)
            } else {
                findViewById<TextView>(R.id.info_text).setText(R.string.bluetooth_connect_error)
                findViewById<TextView>(R.id.info_text).setTextColor(context.resources.getColor(R.color.error))
            }
        }

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The scan is stopped before the job is cancelled, so an unfinished enable/start block
        // does not resume after detach.
        stopScanning()
        coroutineContext.cancel()
    }

    override fun dismiss() {
        if (isScanning) {
            stopScanning()
        }
        // Always posts one more stopScanning 3000 ms later, whether or not a scan was running.
        Handler().postDelayed({ stopScanning() }, 3000)
        super.dismiss()
    }

    internal fun stopScanning() {
        isScanning = false
        // Passes the same callback instance that startScan received.
        bluetoothDeviceScanner.stopScan(scanCallback)
    }

    private lateinit var scanCallback: BleDeviceScanCallback

    fun getBluetoothDeviceScanner(): BluetoothDeviceScanner {
        return bluetoothDeviceScanner
    }

    private fun initAdapter() {
        // Each adapter wraps the shared devices list and the caller's listener.
        val deviceAdapter = BLEDeviceScannerResultsAdapter(context, R.layout.dialog_devices_scanner_item, devices, listener)
        findViewById<ListView>(R.id.device_scanner_list).adapter = deviceAdapter
    }
}
