// A stand-in for the QN scale SDK's data receiver (com.qn.device.out, Qingniu), which no repository serves here.
// Full readings and stored readings come as the vendor's decoded data, which is not served: only the live weight
// and the connection state of a bound scale reach the listener.
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNScaleDataListener;

import java.util.HashMap;
import java.util.Map;

/** Passes the scale's broadcasts for the bound scales (by MAC) and user to a QNScaleDataListener. */
public class ScaleDataReceiver extends BroadcastReceiver {
    public Map<String, QNBleDevice> devices = new HashMap<>();
    public QNUser user;
    public QNScaleDataListener listener;

    /** A null device binds no scale until one is added to devices. */
    public ScaleDataReceiver(QNBleDevice device, QNUser user, QNScaleDataListener listener) {
        if (device != null) {
            devices.put(device.mac, device);
        }
        this.user = user;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || devices.isEmpty() || user == null || listener == null) {
            return;
        }
        QNBleDevice device = devices.get(intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS"));
        if (device == null) {
            return;
        }
        String action = intent.getAction();
        if ("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT".equals(action)) {
            listener.onWeightChanged(device, intent.getDoubleExtra("com.qingniu.scale.constant.EXTRA_WEIGHT", 0));
        } else if ("com.qingniu.ble.BROADCAST_CONNECTION_STATE".equals(action)) {
            int state = intent.getIntExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", 0);
            // States 5 to 9 are passed on as they are; 20 is reported as 10, 21 and 35 as 12, 22 and 34 as 11.
            int reported;
            switch (state) {
                case 5: case 6: case 7: case 8: case 9:
                    reported = state;
                    break;
                case 20:
                    reported = 10;
                    break;
                case 21: case 35:
                    reported = 12;
                    break;
                case 22: case 34:
                    reported = 11;
                    break;
                default:
                    return;
            }
            listener.onDeviceStateChanged(device, reported);
        }
    }
}
