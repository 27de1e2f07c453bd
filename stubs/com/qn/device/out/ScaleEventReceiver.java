// A stand-in for the QN scale SDK's event receiver (com.qn.device.out, Qingniu), which no repository serves here.
// The WSP scale's user results come as the vendor's decoded data, which is not served: only the Wi-Fi setup states
// and the user sync result of a bound scale reach the listener.
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNScaleDataListener;

import java.util.HashMap;
import java.util.Map;

/** Passes the scale's state events for the bound scales (by MAC) and user to a QNScaleDataListener. */
public class ScaleEventReceiver extends BroadcastReceiver {
    public Map<String, QNBleDevice> devices = new HashMap<>();
    public QNScaleDataListener listener;
    public QNUser user;

    /** A null device binds no scale until one is added to devices. */
    public ScaleEventReceiver(QNBleDevice device, QNUser user, QNScaleDataListener listener) {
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
        if ("com.qingniu.ble.BROADCAST_CONNECTION_STATE".equals(action)) {
            // Wi-Fi setup: 20 (setting up) is reported as 1, 22 (done) as 2, 21 (failed) as 3.
            switch (intent.getIntExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", 0)) {
                case 20:
                    listener.onDeviceStateChanged(device, 1);
                    break;
                case 22:
                    listener.onDeviceStateChanged(device, 2);
                    break;
                case 21:
                    listener.onDeviceStateChanged(device, 3);
                    break;
                default:
                    break;
            }
        } else if ("com.qingniu.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE".equals(action)) {
            boolean synced = intent.getBooleanExtra("com.qingniu.scale.constant.EXTRA_ON_SYNC_USER_RESULT", false);
            listener.onDeviceStateChanged(device, synced ? 10 : 11);
        }
    }
}
