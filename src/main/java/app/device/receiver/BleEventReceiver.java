/*
 * Turns each broadcast action into a numeric state code, then reads the extras that belong to that
 * code. The devices map gates all handling, because nothing runs while it is empty. When a
 * connection-state broadcast carries value 1, mainHandler runs a delayed check on the main thread.
 * Only states 0, 1, 3 and 4 reach the final log-level read; the others return early.
 */
package app.device.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.config.DecoderAdapterManager;
import com.qn.device.out.QNBleDevice;

import java.util.HashMap;
import java.util.Map;

// Receives Bluetooth adapter state and BLE connection event broadcasts
public class BleEventReceiver extends BroadcastReceiver {

    /**
     * Read only inside the delayed runnable below.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Bound to the main looper, so the posted task runs on the UI thread whichever thread delivers
     * the broadcast.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by String; onReceive returns at once while this map is empty, so entries must exist
     * before broadcasts have any effect.
     */
    public Map<String, QNBleDevice> devices = new HashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null){
            return;
        }

        if (devices.isEmpty()) {
            QNLogUtils.log("BleEventReceiver", "当前绑定的设备为null");
            return;
        }

        String action = intent.getAction();
        int state;

        // The action must be non-null, since a switch on a null String throws
        // NullPointerException; for example BROADCAST_CONNECTION_STATE maps to 3 and any unlisted
        // action maps to -1.
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                state = 0;
                break;

            case "com.qingniu.ble.BROADCAST_SERVICES_DISCOVERED":
                state = 1;
                break;

            case "com.qingniu.ble.DEVICE_READY":
                state = 2;
                break;

            case "com.qingniu.ble.BROADCAST_CONNECTION_STATE":
                state = 3;
                break;

            case "com.qingniu.ble.BROADCAST_ERROR":
                state = 4;
                break;

            case "com.qingniu.ble.BROADCAST_CONNECT_OUTTIME":
                state = 5;
                break;

            default:
                state = -1;
                break;
        }
        String qnMacAddress;
        switch (state) {
            case 0:
                break;
            case 1:
                qnMacAddress = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                break;
            case 2:
                return;
            case 3:
                int intExtra = intent.getIntExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", 0);
                qnMacAddress = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // A missing extra defaults to 0 and breaks; value 1 schedules the delayed check;
                // any value outside 0 to 3 returns before the final read.
                switch (intExtra) {
                    case 0:
                    case 2:
                    case 3:
                        break;
                    case 1:
                        // delayed check once the decoder adapter has been set
                        mainHandler.postDelayed(new Runnable() {
                            public void run() {
                                // Runs 2000 ms after posting, on the main thread.
                                if (DecoderAdapterManager.SingletonHolder.instance.realScaleInfoListener != null) {
                                    int defaultState = DEFAULT_STATE;
                                }
                            }
                        }, 2000);
                        break;
                    default:
                        return;
                }
                break;
            case 4:
                int intExtra2 = intent.getIntExtra("com.qingniu.ble.EXTRA_ERROR_CODE", 0);
                String stringExtra2 = intent.getStringExtra("com.qingniu.ble.EXTRA_ERROR_MESSAGE");
                qnMacAddress = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");

                break;
            case 5:
                // A timeout reads the level and address, then returns without reaching the final
                // read.
                int timeoutLogLevel = QNLogUtils.logLevel;
                String qnMacAddress2 = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                return;
            default:
                return;
        }
        int logLevel = QNLogUtils.logLevel;
    }
}
