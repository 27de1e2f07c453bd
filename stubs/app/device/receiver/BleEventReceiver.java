// A stand-in for the QN scale SDK's BLE event receiver (Qingniu; it sits in app.device.receiver in this tree), which
// no repository serves here. The connection events come from the vendor's BLE service and decoders, which are not
// served: it only logs the events of bound scales.
package app.device.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qn.device.out.QNBleDevice;

import java.util.HashMap;
import java.util.Map;

/** Receives the Bluetooth adapter state and the BLE connection events of the bound scales (by MAC). */
public class BleEventReceiver extends BroadcastReceiver {
    public Map<String, QNBleDevice> devices = new HashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (devices.isEmpty()) {
            QNLogUtils.log("BleEventReceiver", "no scale is bound");
            return;
        }
        QNLogUtils.log("BleEventReceiver", intent.getAction(),
                intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS"));
    }
}
