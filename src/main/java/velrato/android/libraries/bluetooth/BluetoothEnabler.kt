package velrato.android.libraries.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Switches the Bluetooth adapter on for a device connection and off again afterwards, but only
 * when it was this enabler that switched it on.
 */
@SuppressLint("MissingPermission")
class BluetoothEnabler(private val context: Context) {

    private var enabledByThis = false

    private val adapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            ?: BluetoothAdapter.getDefaultAdapter()

    @get:JvmName("bluetoothEnabled")
    val isBluetoothEnabled: Boolean
        get() = adapter?.isEnabled == true

    fun isBluetoothEnabled(): Boolean = adapter?.isEnabled == true

    /**
     * Switches Bluetooth on and waits (at most ENABLE_TIMEOUT_MS) until the adapter reports it is
     * on. Returns false when the device has no adapter or it did not come on.
     */
    @Suppress("DEPRECATION")
    suspend fun enableBluetooth(): Boolean {
        val adapter = adapter ?: return false
        if (adapter.isEnabled) {
            return true
        }

        val enabled = withTimeoutOrNull(ENABLE_TIMEOUT_MS) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                        if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                            context.unregisterReceiver(this)
                            if (continuation.isActive) {
                                continuation.resume(state == BluetoothAdapter.STATE_ON)
                            }
                        }
                    }
                }
                context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                continuation.invokeOnCancellation {
                    try {
                        context.unregisterReceiver(receiver)
                    } catch (ignored: IllegalArgumentException) {
                    }
                }
                if (!adapter.enable()) {
                    context.unregisterReceiver(receiver)
                    continuation.resume(false)
                }
            }
        } ?: adapter.isEnabled

        if (enabled) {
            enabledByThis = true
        }
        return enabled
    }

    /**
     * Switches Bluetooth off again if enableBluetooth switched it on.
     */
    @Suppress("DEPRECATION")
    fun disableBluetooth() {
        if (enabledByThis) {
            enabledByThis = false
            adapter?.disable()
        }
    }

    companion object {
        const val ENABLE_TIMEOUT_MS = 10_000L
    }
}
