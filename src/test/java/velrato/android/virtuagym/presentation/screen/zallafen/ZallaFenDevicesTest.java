/*
 * Robolectric tests open the device screens for a user set up in the @Before step: club, user id
 * and birth date in the preferences, and the Bluetooth adapter enabled. Tests that need a paired
 * device or a profile value write it before building the screen. Each test drives its screen by
 * tapping views or by feeding GATT notifications to the callback the screen's connection
 * registered. It then checks the activity, service or dialog that follows, or the screen's state.
 * until polls a condition while running the main looper, so that work posted by the screens can
 * finish.
 */
package velrato.android.virtuagym.presentation.screen.zallafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.virtuagym.Finger;
import velrato.android.common.VelratoAppBase;
import velrato.android.common.presentation.widget.picker.IncrementPicker;
import velrato.android.features.zallafen.domain.model.ZallaFenDevice;
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleService;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoService;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxController;
import velrato.android.virtuagym.ProgramStartTest;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity;
import velrato.android.virtuagym.presentation.screen.measurement.measure.view.ZallaFenOnyxMeasureActivity;
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.ZallaFenPulseSettingsActivity;
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog;
import velrato.android.virtuagym.pro.sportgooi.R;

/**
 * The devices of a logged-in user: each settings screen opens, and its flow runs up to where the
 * device itself answers; a paired scale's reading comes in through the app's own GATT callback.
 */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class ZallaFenDevicesTest {

    /**
     * The paired scale's address; the test asserts that the GATT connection targets exactly this
     * address.
     */
    private static final String ONYX_ADDRESS = "00:11:22:33:AA:BB";

    private Virtuagym app;

    @Before
    public void loggedInWithBluetoothOn() {
        // The custom runner supplies the application, so it can be cast to the app class to reach
        // its package manager and started intents.
        app = (Virtuagym) RuntimeEnvironment.getApplication();
        VelratoAppBase.prefs.putLong("profile.primary_club", 1L);
        VelratoAppBase.prefs.putInt("profile.userid", 7);
        VelratoAppBase.prefs.putString("profile.birthdate", "01-01-1985");
        // Enabling the shadow adapter lets the screens under test see Bluetooth as on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Polls for at most 500 rounds of one main-looper idle plus a 10 ms sleep, about 5 s in all.
     * It returns without failing on timeout, so each caller asserts afterwards to report the
     * failure.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so a condition that already holds skips the
        // loop.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs the tasks posted while the condition became true, before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPairedOnyxIsConnectedAtItsAddressAndItsReadingAfterAResumeShowsTheResult() throws InterruptedException {
        // The address is stored before any screen is built, so the screens can find the paired
        // scale.
        VelratoAppBase.prefs.putString("device.neo_health_onyx.mac_address", ONYX_ADDRESS);
        Robolectric.buildActivity(ZallaFenOnyxSettingsActivity.class, new Intent(app, ZallaFenOnyxSettingsActivity.class)).setup();

        ActivityController<ZallaFenOnyxMeasureActivity> measure = Robolectric.buildActivity(ZallaFenOnyxMeasureActivity.class,
                new Intent(app, ZallaFenOnyxMeasureActivity.class)).setup();
        // the user leaves the screen and comes back before stepping on the scale
        measure.pause().resume();
        ZallaFenOnyxController onyx = measure.get().presenter.zallaFenOnyxMeasureModel.zallaFenOnyxController;
        // Waits for the controller to hold a GATT object; if it never does, the assertNotNull
        // below fails with its message.
        until(() -> onyx.getBluetoothGatt() != null);
        BluetoothGatt gatt = onyx.getBluetoothGatt();
        assertNotNull("no connection to the paired scale", gatt);
        assertEquals(ONYX_ADDRESS, gatt.getDevice().getAddress());

        // 80.5 kg, 21.5 % fat, 55 % water, 40 % muscle, 3.2 kg bone, visceral 7, 2400 kcal
        byte[] reading = {(byte) 0xCF, 0x03, 0x25, 0x00, (byte) 0xD7, 0x02, 0x26, 0x01, (byte) 0x90, 0x20, 0x07, 0x09, 0x60};
        // The characteristic gets a random UUID, so the test expects the reading to be handled by
        // its value alone.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(reading);
        // Calls the callback registered with the shadow GATT directly on the test thread, as if
        // the scale had sent the value.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
        // Waits until the measure screen has started the next activity.
        until(() -> shadowOf(measure.get()).peekNextStartedActivity() != null);

        // getNextStartedActivity removes the intent from the shadow's queue, unlike the peek used
        // above.
        Intent result = shadowOf(measure.get()).getNextStartedActivity();
        assertEquals(ZallaFenOnyxMeasurementActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("extra_measurement").contains("80.5"));
        // Setting up the result screen with that intent checks that it opens from the extra
        // without throwing.
        Robolectric.buildActivity(ZallaFenOnyxMeasurementActivity.class, result).setup();
    }

    @Test
    public void syncNowOnAGoBandWithoutAProfileWeightSendsItsSettingsToTheDeclaredService() throws InterruptedException {
        VelratoAppBase.prefs.putString("device.neo_health_go.mac_address", "00:11:22:33:AA:CC");
        // a height besides the birth date: the band's settings are complete, and its sync button is enabled
        VelratoAppBase.prefs.getPreferences().edit().putFloat("profile.length", 172f).apply();
        // The band's address and the height are written before setup, so the screen reads a
        // complete profile.
        ZallaFenGoSettingsActivity screen = Robolectric.buildActivity(ZallaFenGoSettingsActivity.class,
                new Intent(app, ZallaFenGoSettingsActivity.class)).setup().get();

        Finger.tap(screen.findViewById(R.id.device_sync_now));
        List<Intent> packets = new ArrayList<>();
        // Each round drains every service intent started so far into packets, because
        // getNextStartedService pops them one at a time.
        until(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                packets.add(next);
            }
            return packets.size() >= 6;
        });

        // The message shows the actual count if fewer than six intents arrived.
        assertTrue(String.valueOf(packets.size()), packets.size() >= 6);
        // Index 5 is the sixth intent started after the tap.
        Intent packet = packets.get(5);
        assertEquals(ZallaFenGoService.class.getName(), packet.getComponent().getClassName());
        assertEquals(JStyleService.ACTION_SEND_PACKET, packet.getAction());
        // The intent names its component explicitly, so it resolves only if the manifest declares
        // that service.
        assertNotNull("the band's service is not declared", app.getPackageManager().resolveService(packet, 0));
    }

    @Test
    public void callNotificationsTurnedOnWithTheirPermissionsGrantedStayOnAfterAResume() {
        // Telephony as a system feature plus the two granted permissions are the conditions this
        // test sets for the call-notifications switch.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        ActivityController<ZallaFenGoSettingsActivity> settings = Robolectric.buildActivity(ZallaFenGoSettingsActivity.class,
                new Intent(app, ZallaFenGoSettingsActivity.class)).setup();
        CompoundButton calls = settings.get().findViewById(R.id.device_setting_call_notifications_switch);
        // Idling the looper lets the layout run so the switch has a width and height to scroll to.
        shadowOf(Looper.getMainLooper()).idle();
        // the user scrolls down to the switch
        calls.requestRectangleOnScreen(new Rect(0, 0, calls.getWidth(), calls.getHeight()), true);

        Finger.tap(calls);
        // Pause and resume run the screen's resume path again, which must leave the switch
        // checked.
        settings.pause().resume();

        assertTrue("the call notifications were turned off again", calls.isChecked());
    }

    @Test
    public void aDevicesInfoOpensItsShopPageInTheBrowser() throws Exception {
        // the club has the Onyx scale, and the device Bluetooth LE
        VelratoAppBase.prefs.putBoolean("feature.enable_neo_health_onyx", true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // the device's browser, which opens web pages
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        // The browser activity is registered with the package manager before a filter is attached
        // to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        // A VIEW filter with the DEFAULT category and the https scheme lets an https VIEW intent
        // resolve to the registered browser.
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, pages);

        // the connections overview, as Navigator.openConnectionOverview opens it; a device row's Info
        ConnectionOverviewActivity connections = Robolectric.buildActivity(ConnectionOverviewActivity.class,
                new Intent(app, ConnectionOverviewActivity.class)).setup().visible().get();
        RecyclerView list = connections.findViewById(R.id.connection_list);
        // A one-element array, because the lambda below cannot assign a local variable.
        View[] info = {null};
        until(() -> {
            // The loop stops at the first row whose left button is shown; rows without a shown
            // button leave the slot null.
            for (int i = 0; i < list.getChildCount() && info[0] == null; i++) {
                View button = list.getChildAt(i).findViewById(R.id.connection_left_button);
                info[0] = button != null && button.isShown() ? button : null;
            }
            return info[0] != null;
        });
        Finger.tap(info[0]);

        // Takes the intent the Info tap started.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The message shows the actual data string if the prefix does not match.
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://fitplatform.example/shop/"));
    }

    @Test
    public void thePulseSettingsEditTheMaxHeartRateFromTheUsersValue() {
        // The stored maximum heart rate that the dialog's picker should start from.
        VelratoAppBase.prefs.putInt("profile.max_heart_rate", 185);
        ZallaFenPulseSettingsActivity screen = Robolectric.buildActivity(ZallaFenPulseSettingsActivity.class,
                new Intent(app, ZallaFenPulseSettingsActivity.class)).setup().get();

        Finger.tap(screen.findViewById(R.id.device_setting_max_heart_rate_container));

        // ShadowDialog keeps the most recently shown dialog, which the tap should have opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EditMaxHeartRateDialog);
        // A delta of 0 requires 185 exactly.
        assertEquals(185f, ((IncrementPicker) dialog.findViewById(R.id.number_picker)).getInputValue(), 0f);
    }

    @Test
    public void aHeartRateMeasurementOpensWithItsResultCircles() {
        Intent intent = new Intent(app, HeartRateMeasurementActivity.class)
                .putExtra(HeartRateMeasurementActivity.EXTRA_ACTIVITY_LOCAL_ID, 1L);
        HeartRateMeasurementActivity screen = Robolectric.buildActivity(HeartRateMeasurementActivity.class, intent).setup().get();

        // Both circles of the maximum-heart-rate view are checked for a GradientDrawable
        // background.
        assertTrue(screen.findViewById(R.id.heart_rate_max).findViewById(R.id.big_circle).getBackground() instanceof GradientDrawable);
        assertTrue(screen.findViewById(R.id.heart_rate_max).findViewById(R.id.small_circle).getBackground() instanceof GradientDrawable);
    }

    /** A draft measurement left with the toolbar's cross, its leaving warning confirmed with OK: the screen closes. */
    @Test
    public void confirmingTheLeavingWarningOfADraftMeasurementClosesTheScreen() {
        // The extras mark the measurement as a draft from the pulse device, with one heart rate
        // sample in JSON.
        Intent intent = new Intent(app, HeartRateMeasurementActivity.class)
                .putExtra(HeartRateMeasurementActivity.EXTRA_IS_DRAFT, true)
                .putExtra(HeartRateMeasurementActivity.EXTRA_DEVICE_MODEL, ZallaFenDevice.Model.PULSE)
                .putExtra(HeartRateMeasurementActivity.EXTRA_HEART_RATE_VALUES, "[{\"ts\":1700000000,\"hr\":72}]");
        // visible() attaches the window, so the toolbar's buttons can be found and tapped.
        HeartRateMeasurementActivity screen = Robolectric.buildActivity(HeartRateMeasurementActivity.class, intent).setup().visible().get();

        ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        // Taps every ImageButton child of the toolbar; a toolbar's navigation button, the cross
        // here, is an ImageButton.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                Finger.tap(toolbar.getChildAt(i));
            }
        }
        Dialog warning = ShadowDialog.getLatestDialog();
        Finger.tap(warning.findViewById(R.id.button_ok));

        // The same dialog is still the latest after OK, so no second warning appeared.
        assertEquals("the warning again", warning, ShadowDialog.getLatestDialog());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theHeartRateMeasureScreenConnectsThePairedPulseAndTakesItsReadings() throws Exception {
        VelratoAppBase.prefs.putString("device.neo_health_pulse.mac_address", "00:11:22:33:AA:DD");
        // as the measurement's notification opens it
        HeartRateMeasureActivity screen = Robolectric.buildActivity(HeartRateMeasureActivity.class,
                new Intent(app, HeartRateMeasureActivity.class)).setup().get();
        // The interactor keeps its GATT object in a private field named gatt, so the test reads it
        // by reflection.
        java.lang.reflect.Field gattField = BluetoothDeviceInteractor.class.getDeclaredField("gatt");
        gattField.setAccessible(true);
        // Reaches the Bluetooth interactor through the presenter's heart rate controller.
        BluetoothDeviceInteractor bluetooth = screen.presenter.zallaFenPulseHeartRateController.getBluetoothInteractor().getValue();
        until(() -> {
            try {
                return gattField.get(bluetooth) != null;
            } catch (IllegalAccessException e) {
                // BooleanSupplier cannot throw checked exceptions, so an access failure is
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
        BluetoothGatt gatt = (BluetoothGatt) gattField.get(bluetooth);
        assertNotNull("no connection to the paired pulse", gatt);
        // The connection must target the paired address stored at the start of the test.
        assertEquals("00:11:22:33:AA:DD", gatt.getDevice().getAddress());

        // the strap's heart rate measurement: flags (8-bit value), 72 bpm
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.setValue(new byte[]{0x00, 72});
        // Calls the registered callback directly, as if the strap had sent the measurement.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement);
        // Waits for the presenter to report the device as connected after the reading.
        until(() -> screen.presenter.isDeviceConnected());
        assertTrue(screen.presenter.isDeviceConnected());
    }
}
