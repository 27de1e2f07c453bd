/*
 * Switches the sheet into its scanning state, starts a repeating dot animation, then asks the
 * Bluetooth enabler to enable Bluetooth. On success it clears the scanned devices and calls
 * stopScan with the fragment's scanCallback. On failure it waits for the fade, returns the UI to
 * the initial state, stops the animation and shows a RequestBluetoothEnabledDialog, whose listener
 * stores the user's answer in bluetoothEnableRequested.
 */
package velrato.android.features.zallafen.presentation.deviceconnection

import androidx.lifecycle.lifecycleScope
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.show
import velrato.android.common.extensions.then
import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceConnectionBottomSheetFragmentStartScanningIfPreparedClosure1x1(
    private val fragment: DeviceConnectionBottomSheetFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding!!.initialState.fadeOut()
        fragment.binding!!.loader.show()
        fragment.binding!!.scanningState.fadeIn()

        // Cancelling the previous job first keeps only one dot animation running if this is
        // invoked again.
        fragment.scanningJob?.cancel()
        // The loop never exits on its own; it stops only when this job or the fragment's lifecycle
        // scope is cancelled.
        fragment.scanningJob = fragment.lifecycleScope.launch {
            delay(200L)
            // Cycles the trailing dots of the scanning text
            while (true) {
                val text = fragment.binding!!.textView.text.toString()
                // Text of three characters resets to empty, otherwise a dot is added: "" becomes
                // ".", then "..", then "...", then "" again.
                fragment.binding!!.textView.text = (text.length == 3).then("") ?: "$text."

                delay(200L)
            }
        }

        if (fragment.bluetoothEnabler.value.enableBluetooth()) {
            fragment.scannedDevices.clear()

            fragment.bleScanner().stopScan(fragment.scanCallback)
        } else {
            // Gives the scanning fade-in time to finish before the UI is reverted.
            val animationDuration = 500L

            delay(animationDuration)

            fragment.binding!!.scanningState.fadeOut()
            fragment.binding!!.initialState.fadeIn()

            fragment.scanningJob?.cancel()

            val dialog = RequestBluetoothEnabledDialog(fragment.activity!!)
            dialog.setListener(RequestBluetoothEnabledDialogListener(fragment))
            dialog.show()
        }
    }
}
