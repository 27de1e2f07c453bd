/*
 * Runs the pairing scan of the sheet as a chain of lifecycle and click callbacks. onViewCreated
 * injects the fields and wires the list adapter and buttons; the connect button leads to
 * startScanningIfPrepared, which checks the location permission, then location, then Bluetooth,
 * before startScanning hands scanCallback to the system scanner. Each result goes through
 * onDeviceFound, which keeps each recognised device once in scannedDevices and submits a copy to
 * the adapter. onPause stops the scan, onResume may restart it through
 * startScanningIfSettingsChanged, and isScanning keeps start and stop calls paired.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog
import velrato.android.features.zallafen.databinding.FragmentDeviceConnectionBottomSheetBinding
import velrato.android.features.zallafen.domain.model.ZallaFenBondInteractor
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.common.protocol.JStyleProtocol
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateController
import velrato.android.features.zallafen.injection.component.ZallaFenFragmentComponent
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.virtuagym.pro.sportgooi.R
import rx.functions.Action1
import javax.inject.Inject

/**
 * Bottom sheet that pairs a heart-rate wearable: it scans for GO wristbands and PULSE straps
 * nearby, lists them, and bonds the one the user taps (ZallaFenBondInteractor). Scanning needs the
 * location permission, location turned on and Bluetooth turned on; the sheet asks for each and
 * scans again when the user comes back with the setting changed.
 */
class DeviceConnectionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The host hears about taps on its own buttons; each has an empty default so a host
     * implements only what it offers.
     */
    interface Listener {
        /**
         * Called from the connect button before the permission and location checks run.
         */
        fun onConnectClicked() {}

        fun onHelpClicked() {}

        fun onExploreHeartRateWearablesClicked() {}

        fun onDeviceRegistered() {}
    }

    /**
     * A found device and the ZallaFen model it was recognised as.
     */
    data class DeviceListItem(val zallaFenDevice: ZallaFenDevice, val device: BluetoothDevice)

    /**
     * All injected fields are set in onViewCreated, not on attach, so nothing may use them before
     * the view exists.
     */
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var zallaFenGo: ZallaFenGo
    @Inject lateinit var zallaFenPulse: ZallaFenPulse
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var zallaFenBondInteractor: ZallaFenBondInteractor

    /**
     * A listener that ignores every event is the default, so the sheet works even when no host
     * sets one.
     */
    var listener: Listener = object : Listener {}

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var binding: FragmentDeviceConnectionBottomSheetBinding? = null

    /**
     * Cancelled in onDestroyView, so work tied to it stops with the view.
     */
    var scanningJob: Job? = null

    /**
     * Both flags are cleared on every resume by startScanningIfSettingsChanged, so a request
     * counts for one return from the settings only.
     */
    var bluetoothEnableRequested = false

    var locationEnableRequested = false

    /**
     * Lazy because requireContext() throws before the fragment is attached.
     */
    val bluetoothEnabler: Lazy<BluetoothEnabler> = lazy { BluetoothEnabler(requireContext()) }

    /**
     * Kept in discovery order; onDeviceFound only appends, and the adapter always gets a copy
     * rather than this mutable list.
     */
    val scannedDevices = mutableListOf<DeviceListItem>()

    private var adapter: DeviceConnectionListAdapter? = null

    /**
     * Keeps startScan and stopScan paired: repeated connect taps don't start the same callback
     * twice, and onPause doesn't stop a scan that never started.
     */
    private var isScanning = false

    /**
     * Batched results are unpacked so each one gets the same filtering and deduplication as a
     * single result.
     */
    val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onDeviceFound(result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach { onDeviceFound(it) }
        }
    }

    /**
     * Looked up on each call, so a scanner obtained after Bluetooth was switched back on is used.
     */
    fun bleScanner(): BluetoothLeScanner {
        val manager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return manager.adapter.bluetoothLeScanner
    }

    /**
     * Either provider counts: a phone with only network location on passes this check.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Shows the sheet in the activity that hosts the given view.
     */
    fun show(anchor: View) {
        // Returns early when already added, so a second tap doesn't show the sheet twice.
        if (isAdded) return
        // A view whose context is not itself a FragmentActivity, such as one wrapped in a
        // ContextThemeWrapper, shows nothing.
        val activity = anchor.context as? FragmentActivity ?: return
        show(activity.supportFragmentManager, DeviceConnectionBottomSheetFragment::class.java.simpleName)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeviceConnectionBottomSheetBinding.inflate(inflater, container, false)
        // Kept for the other callbacks; onDestroyView clears it again.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (CommonInjector.factory.createForFragment(ZallaFenFragmentComponent::class, this) as ZallaFenFragmentComponent)
                .injectDeviceConnectionBottomSheetFragment(this)
        // Injection has happened above, so the injected fields are usable from here on.
        val binding = binding ?: return

        // Stored in a field as well, so onDeviceFound can submit lists to it; onDestroyView clears
        // it.
        val adapter = DeviceConnectionListAdapter(DeviceConnectionBottomSheetFragmentInitListClosure(this))
        this.adapter = adapter
        binding.connectionScanningList.layoutManager = LinearLayoutManager(requireContext())
        binding.connectionScanningList.adapter = adapter
        binding.connectionScanningList.addOnScrollListener(DeviceConnectionBottomSheetFragmentInitListClosure2(this))

        val exploreClick = DeviceConnectionBottomSheetFragmentInitExploreButtonClosure(this)
        binding.exploreButton.setOnClickListener { exploreClick(it) }
        binding.helpButton.setOnClickListener { listener.onHelpClicked() }
        // A tap tells the host first and then runs the checks, which may start the scan.
        binding.connectButton.setOnClickListener {
            listener.onConnectClicked()
            startScanningIfPrepared()
        }
    }

    override fun onResume() {
        super.onResume()
        startScanningIfSettingsChanged()
    }

    /**
     * Stops the scan whenever the sheet leaves the foreground, for example while the user is in
     * the system settings.
     */
    override fun onPause() {
        stopScanning()
        super.onPause()
    }

    override fun onDestroyView() {
        // Cancelled before the binding is cleared, so nothing the job runs outlives the view.
        scanningJob?.cancel()
        binding = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * Scans again when the user comes back from the settings with the asked-for setting turned
     * on.
     */
    private fun startScanningIfSettingsChanged() {
        val bluetoothEnabled = DeviceConnectionBottomSheetFragmentStartScanningIfSettingsChangedBluetoothSettingEnabledClosure2(this)
        val locationEnabled = DeviceConnectionBottomSheetFragmentStartScanningIfSettingsChangedLocationSettingEnabledClosure2(this)
        val bluetoothChanged = bluetoothEnabled()
        // The location check is true while location is still off, so only a change counts.
        val locationChanged = locationEnableRequested && !locationEnabled()
        // Both flags are reset before the decision, so a later resume that finds them false no
        // longer counts as a change.
        bluetoothEnableRequested = false
        locationEnableRequested = false
        if (bluetoothChanged || locationChanged) {
            startScanningIfPrepared()
        }
    }

    /**
     * Scans once the location permission is granted and location is on; asks for whichever is
     * missing.
     */
    fun startScanningIfPrepared() {
        // Each call asks for the permission again; denied shows a prompt, granted with location
        // off shows the enable dialog, and only the remaining case goes on to scan.
        permissionRequester.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Action1<PermissionResult> { result ->
            if (!result.allGranted()) {
                dialogFactory.getPromptDialog(R.string.enable_location, R.string.request_location_permission).show()
            } else if (!isLocationEnabled()) {
                showRequestLocationEnabledDialog()
            } else {
                // Launched in the view's lifecycle scope, so it is cancelled together with the
                // view.
                viewLifecycleOwner.lifecycleScope.launch {
                    DeviceConnectionBottomSheetFragmentStartScanningIfPreparedClosure1x1(this@DeviceConnectionBottomSheetFragment).invoke(this)
                    // With Bluetooth off the scan is not started here.
                    if (bluetoothEnabler.value.isBluetoothEnabled) {
                        startScanning()
                    }
                }
            }
        })
    }

    private fun showRequestLocationEnabledDialog() {
        val dialog = RequestLocationEnabledDialog(requireActivity())
        dialog.setListener(DeviceConnectionBottomSheetFragmentShowRequestLocationEnabledDialogClosure1x1(this))
        dialog.show()
    }

    private fun startScanning() {
        if (isScanning) return
        isScanning = true
        bleScanner().startScan(scanCallback)
    }

    private fun stopScanning() {
        if (!isScanning) return
        // isScanning is cleared before stopScan, so even when that throws, the next startScanning
        // is not blocked.
        isScanning = false
        try {
            bleScanner().stopScan(scanCallback)
        } catch (e: IllegalStateException) {
            // Bluetooth was turned off meanwhile; the scan is gone with it.
        }
    }

    /**
     * A device advertising the heart rate service is a PULSE strap, one advertising the JStyle
     * service a GO wristband; anything else is ignored. Each device is listed once.
     */
    private fun onDeviceFound(result: ScanResult) {
        // A result with no scan record or no advertised UUIDs gives an empty list and falls
        // through to the ignore case.
        val serviceUuids = result.scanRecord?.serviceUuids?.map { it.uuid } ?: emptyList()
        val zallaFenDevice: ZallaFenDevice = when {
            // The heart rate service is checked first, so a device advertising both services is
            // listed as a PULSE.
            serviceUuids.contains(ZallaFenPulseHeartRateController.HEART_RATE_SERVICE_UUID) -> zallaFenPulse
            serviceUuids.contains(JStyleProtocol.serviceUuid) -> zallaFenGo
            else -> return
        }
        // Duplicates are matched by MAC address only, so a device seen again keeps the model it
        // was first recognised as.
        if (scannedDevices.any { it.device.address == result.device.address }) {
            return
        }
        scannedDevices.add(DeviceListItem(zallaFenDevice, result.device))
        // After onDestroyView the adapter is null, so a device found then is recorded but not
        // shown.
        adapter?.submitList(scannedDevices.toList())
    }
}
