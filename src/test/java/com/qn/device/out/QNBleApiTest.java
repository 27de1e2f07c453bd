/*
 * Tests the scale SDK's startup checks. setUp resets the QNBleApi singleton and its static
 * initialized flag, then fixes the app id. One test starts the SDK through the app's controller
 * and waits on the main looper for the result. The other feeds config files and the app id
 * straight to the check methods and records each result code. No accepted config exists here, so
 * both tests end with initialized still false.
 */
package com.qn.device.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.qn.device.constant.CheckStatus;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController;

/**
 * The scale SDK's start: its config must be read, decrypted and accepted before it scans or
 * connects; the vendor's key isn't here, so it never is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QNBleApiTest {
    private final List<Integer> codes = new ArrayList<>();
    private QNBleApi api;

    @Before
    public void setUp() {
        QNBleApi.InstanceHolder.instance = null;
        QNBleApi.initialized = false;
        api = QNBleApi.getInstance(RuntimeEnvironment.getApplication());
        api.appId = "BV202110";
    }

    @Test
    public void theAppStartsTheSdkWhichReportsItsMissingConfig() throws Exception {
        // Reports Bluetooth LE as present on Robolectric's package manager, so the start path is
        // not stopped for lack of it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ZallaFenOnyxSeController controller = new ZallaFenOnyxSeController();
        controller.context = RuntimeEnvironment.getApplication();
        controller.scaleApi = api;

        controller.initSdk();
        // Polls for up to about 5 s (500 rounds of 10 ms), idling the main looper each round so
        // callbacks posted there run. The loop ends early once the SDK clears resultCallback after
        // reporting.
        for (int i = 0; i < 500 && api.resultCallback != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(api.resultCallback);
        assertEquals(CheckStatus.ERROR_FIRST_DATA_FILE_URI, QNBleApi.checkStatus);
        assertFalse(QNBleApi.initialized);
        // The receiver and state helpers are created even though the config check failed.
        assertNotNull(api.bleReceiverHelper);
        assertNotNull(api.bleStateHelper);
    }

    @Test
    public void anUnreadableConfigAndAnUnknownAppIdAreRefused() throws Exception {
        File config = new File(RuntimeEnvironment.getApplication().getFilesDir(), "config.qn");
        try (FileWriter writer = new FileWriter(config)) {
            writer.write("c2NhbGUgY29uZmln\n");
        }
        // Codes are recorded in call order: init-file error, missing-file error, then bad app id.
        // They are checked right after the calls, with no looper idling.
        api.initFromFile(config.getPath(), false, (code, message) -> codes.add(code));
        api.initFromFile(new File(config.getParent(), "missing.qn").getPath(), false, (code, message) -> codes.add(code));
        api.verifyAppId((code, message) -> codes.add(code));

        assertEquals("[" + CheckStatus.ERROR_INIT_FILE.getCode() + ", " + CheckStatus.ERROR_FIRST_DATA_FILE_URI.getCode()
                + ", " + CheckStatus.ERROR_INVALIDATE_APP_ID.getCode() + "]", codes.toString());
        assertFalse(QNBleApi.initialized);
    }
}
