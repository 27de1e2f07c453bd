/*
 * Tests how scan broadcasts from the scale SDK reach the app's discovery listener. setUp clears
 * the QNBleApi singleton and registers a listener that appends one short text per callback to
 * events. The tests drive the SDK's scan service or send local broadcasts, then compare the event
 * list as a string. Time moves by idling Robolectric's main looper, so scan timeouts run without
 * real waiting.
 */
package app.device.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.device.DeviceConfig;

import com.qingniu.qnble.scanner.BleScanService;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.out.QNBleApi;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's scale scan: the SDK's scan broadcasts, for the app's own scan id only, reach the
 * discovery listener that QNBleApi registers; a scan stops itself after the configured time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanReceiverTest {
    /**
     * Listener callbacks in arrival order; tests check the list through its toString form.
     */
    private final List<String> events = new ArrayList<>();
    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared so getInstance builds a new API object for this test, not one left by an earlier
        // test with that test's listener.
        QNBleApi.InstanceHolder.instance = null;
        QNBleApi api = QNBleApi.getInstance(context);
        // Set below the shortest scan length, so the first test can show the value being raised.
        DeviceConfig.SingletonHolder.instance.config.scanOutTime = 1500;
        api.setBleDeviceDiscoveryListener(new QNBleDeviceDiscoveryListener() {
            public void onStartScan() { events.add("start"); }
            public void onStopScan() { events.add("stop"); }
            public void onDeviceFound(QNBleDevice device) { events.add(device.mac); }
            public void onKitchenDeviceFound(QNBleKitchenDevice device) { events.add(device.mac); }
            public void onBroadcastDeviceFound(QNBleBroadcastDevice device) { events.add(device.mac); }
            public void onScanFail(int errorCode) { events.add("fail " + errorCode); }
        });
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aScanStartsAndStopsItselfAfterAtLeastThreeSeconds() {
        // Two scans under different ids log only one start, because the listener hears only the
        // app's own scan id.
        BleScanService.startScan(context, "another-app-scan");
        BleScanService.startScan(context, "qn-sdk-scan");
        // Runs tasks already queued on the main looper without moving the clock.
        idle(0);
        assertEquals("[start]", events.toString());

        // 1500 ms is raised to the shortest scan, 3000 ms.
        idle(2999);
        assertEquals("[start]", events.toString());
        // The stop comes exactly when the clock reaches 3000 ms.
        idle(1);
        assertEquals("[start, stop]", events.toString());
    }

    @Test
    public void scanFailuresAreReportedButType6() {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        // sendBroadcastSync delivers to receivers before it returns, so the list can be checked
        // without idling.
        broadcasts.sendBroadcastSync(new Intent("action_scan_fail").putExtra("extra_scan_fail_type", 6));
        broadcasts.sendBroadcastSync(new Intent("action_scan_fail").putExtra("extra_scan_fail_type", 2));
        // A scale's advertisement outside a scan is ignored.
        broadcasts.sendBroadcastSync(new Intent("action_device_appear"));
        assertEquals("[fail 2]", events.toString());
    }
}
