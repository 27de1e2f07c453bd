// A stand-in for the QN scale SDK's scan receiver (Qingniu; it sits in app.device.receiver in this tree), which no
// repository serves here. It follows the start, stop and failure of the SDK's scan; the scan records the scan finds
// are decoded by the vendor's BLE protocol decoders, which are not served, so it reports no scale.
package app.device.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.device.DeviceConfig;

import com.qingniu.qnble.scanner.BleScanService;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.out.QNConfig;

/** Tells the discovery listener when the SDK's scan (scan id "qn-sdk-scan") starts, stops or fails. */
public class ScanReceiver extends BroadcastReceiver {
    public static final String ACTION_DEVICE_APPEAR = "action_device_appear";
    public static final String ACTION_START_SCAN = BleScanService.ACTION_START_SCAN;
    public static final String ACTION_STOP_SCAN = BleScanService.ACTION_STOP_SCAN;
    public static final String ACTION_SCAN_FAIL = "action_scan_fail";
    public static final String SCAN_ID = "qn-sdk-scan";

    public boolean scanning;
    public QNBleDeviceDiscoveryListener listener;
    public Handler handler;
    public Context context;
    /** The scan settings in force when this receiver was made (its scan time-out). */
    public QNConfig config;

    public Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    public ScanReceiver(QNBleDeviceDiscoveryListener listener, Handler handler, Context context) {
        this.listener = listener;
        this.handler = handler;
        this.context = context;
        this.config = DeviceConfig.SingletonHolder.instance.config;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_STOP_SCAN.equals(action)) {
            if (!SCAN_ID.equals(intent.getStringExtra(BleScanService.EXTRA_SCAN_ID))) {
                return;
            }
            scanning = false;
            handler.removeCallbacks(scanTimeoutTask);
            listener.onStopScan();
        } else if (ACTION_START_SCAN.equals(action)) {
            if (!SCAN_ID.equals(intent.getStringExtra(BleScanService.EXTRA_SCAN_ID))) {
                return;
            }
            scanning = true;
            listener.onStartScan();
            handler.removeCallbacks(scanTimeoutTask);
            // A time-out of 0 scans until stopped; a shorter one than 3 s is raised to 3 s.
            int timeout = config != null ? config.scanOutTime : 0;
            if (timeout != 0) {
                handler.postDelayed(scanTimeoutTask, Math.max(timeout, 3000));
            }
        } else if (ACTION_SCAN_FAIL.equals(action)) {
            scanning = false;
            handler.removeCallbacks(scanTimeoutTask);
            int reason = intent.getIntExtra("extra_scan_fail_type", 0);
            // Type 6 is not reported to the listener.
            if (reason != 6) {
                listener.onScanFail(reason);
            }
        } else if (ACTION_DEVICE_APPEAR.equals(action)) {
            QNLogUtils.log("ScanReceiver", "scan record not decoded: the scale SDK's decoders are not served");
        }
    }

    /** Stops the SDK's scan; the stop comes back to onReceive as a broadcast. */
    public void stopScan() {
        BleScanService.stopScan(context, SCAN_ID);
        handler.removeCallbacks(scanTimeoutTask);
    }
}
