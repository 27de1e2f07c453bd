/*
 * Scans for Onyx SE scales over Bluetooth and lists each found address in a dialog whose item
 * choice goes to the given listener. When the window attaches, it requires location services on
 * Android M and later, then enables Bluetooth in a main-thread coroutine and starts discovery
 * through the injected controller. Each new address is appended to deviceItems and the list
 * adapter is rebuilt. Dismissing stops a running discovery, and detaching also stops discovery and
 * cancels the coroutine job.
 */
package velrato.android.virtuagym.presentation.widget.dialog.bleScanner

import android.content.Context
import android.os.Build
import android.os.Handler
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.qn.device.out.QNBleApi
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.dialog.base.CancelDialog
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeControllerFindDevicesClosure
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ble.scanner.OnyxSeBleScannerDialogTask

class OnyxSeDeviceScannerDialog @Inject constructor(context: Context, val listener: BLEDeviceScannerResultsAdapter.Listener) : CancelDialog(context), CoroutineScope {

    companion object {
        const val initialValue: Int = 0
    }

    /**
     * Filled by setupContent through the injector; any use before that, including stopScanning,
     * throws because the property is lateinit.
     */
    @Inject
    lateinit var zallaFenOnyxSeController: ZallaFenOnyxSeController

    /**
     * True only between a successful Bluetooth enable and stopScanning; dismiss reads it so it
     * does not stop a discovery that never started.
     */
    var scanning: Boolean = false

    var job: Job = Job()

    /**
     * The main dispatcher lets the launched block touch views directly; cancelling job in
     * onDetachedFromWindow cancels that block.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun setupContent() {
        Injector.getViewComponent(dialogContentView).injectOnyxSeDeviceScannerDialog(this)
    }

    override fun applyButtonColor() {
        super.applyButtonColor()

        val progressDrawable = findViewById<ProgressBar>(R.id.progress).indeterminateDrawable
        UIExtensionsUtils.setColorFilter(progressDrawable, accentColor.colorValue)
    }

    init {
        setTitle(R.string.device_scanning_title)
    }

    override fun getContentLayoutResId() = R.layout.dialog_devices_scanner

    val bluetoothEnabler by lazy { BluetoothEnabler(context) }
    val bluetoothDeviceScanner by lazy { BluetoothDeviceScanner(context) }

    /**
     * Backs the list; entries are unique by address and are only ever appended.
     */
    val deviceItems = ArrayList<DeviceItem>()

    override fun onAttachedToWindow() {
        setupAdapter()

        // Without location on, the scan is skipped and only the request dialog shows; nothing here
        // starts the scan after that dialog closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !bluetoothDeviceScanner.isLocationEnabled()) {
            // Check if the location service of this device is enabled. This has to be on before being able to scan
            RequestLocationEnabledDialog(context).show()
        } else {
            launch {
                // If enabling fails, no discovery starts and the info text shows an error instead.
                if (bluetoothEnabler.enableBluetooth()) {
                    scanning = true
                    val scanCallback = object : ZallaFenOnyxSeController.Listener {
                        override fun onDeviceFound(address: String) {
                            // Every found device gets the same display name, so the address is
                            // what tells entries apart.
                            var name: String = context.resources.getString(R.string.neo_health_onyx_se_name);
                            val deviceItem = DeviceItem(name, address)

                            // Just add it once for each address
                            if (deviceItems.none { it.address == address }) {
                                deviceItems.add(deviceItem)
                                setupAdapter()
                            }
                        }

                    }
                    // The controller gets the same API instance that receives the discovery
                    // listener, so the discovery started below reports into scanCallback.
                    val api = QNBleApi.getInstance(zallaFenOnyxSeController.context)
                    zallaFenOnyxSeController.scaleApi = api
                    api.setBleDeviceDiscoveryListener(ZallaFenOnyxSeControllerFindDevicesClosure(scanCallback))
                    zallaFenOnyxSeController.startDeviceDiscovery()
                    UIExtensionsUtils.show(findViewById<ProgressBar>(R.id.progress))

                    // Run the timeout task after 20 seconds
                    Handler().postDelayed(OnyxSeBleScannerDialogTask(this@OnyxSeDeviceScannerDialog, 1), 20000)
                } else {
                    findViewById<TextView>(R.id.info_text).apply {
                        setText(R.string.bluetooth_connect_error)
                        setTextColor(this@OnyxSeDeviceScannerDialog.context.resources.getColor(R.color.error))
                    }
                }
            }
        }

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs even if scanning never started, so the controller must already be injected by this
        // point.
        stopScanning()
        job.cancel()
    }

    override fun dismiss() {
        if (scanning) {
            stopScanning()
        }

        // Posted on every dismiss, whether or not a scan ran, and fires three seconds later with 0
        // rather than the 1 used by the scan timeout.
        Handler().postDelayed(OnyxSeBleScannerDialogTask(this, 0), 3000)
        super.dismiss()
    }

    fun stopScanning() {
        scanning = false
        zallaFenOnyxSeController.stopDeviceDiscovery()
    }

    fun setupAdapter() {
        // Sets a fresh adapter over the shared deviceItems list on each call, so the whole list
        // redraws after each new device.
        val adapter = BLEDeviceScannerResultsAdapter(context, R.layout.dialog_devices_scanner_item, deviceItems, listener)
        findViewById<ListView>(R.id.device_scanner_list).adapter = adapter
    }

}
