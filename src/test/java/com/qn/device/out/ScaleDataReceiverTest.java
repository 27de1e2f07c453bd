/*
 * Tests how the broadcast receivers for one bound scale turn SDK intents into calls on the app's
 * data listener. Each listener callback appends a short text or the received object to events, so
 * tests check order and content together. Intents carry the device address extra and go to a fresh
 * ScaleDataReceiver each time. The bound device has MAC and model id 0042, and the user is fixed;
 * the last test uses ScaleEventReceiver instead. Model settings come from the static
 * ModelConfigStore list, which tests fill and tearDown empties.
 */
package com.qn.device.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.qingniu.scale.model.BleScaleData;
import com.qingniu.scale.model.BleUser;
import com.qingniu.scale.model.ScaleMeasuredBean;
import com.qn.device.bean.FileData;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.listener.QNWspScaleDataListener;
import com.qingniu.scale.wsp.model.recieve.UserRegisterResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.scale.util.ModelConfigStore;

/**
 * The scale's broadcasts for the bound scale, turned into the readings, states and user changes
 * that the app's data listener receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaleDataReceiverTest {
    /**
     * The bound scale's address; broadcasts carrying any other address are ignored.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:FF";
    private final List<Object> events = new ArrayList<>();
    private final QNBleDevice device = new QNBleDevice();
    private final QNUser user = new QNUser();

    /**
     * Only the callbacks the tests need leave a readable trace. Store data is added item by item,
     * so each stored reading is its own event.
     */
    private final QNWspScaleDataListener listener = new QNWspScaleDataListener() {
        public void onDeviceStateChanged(QNBleDevice d, int state) { events.add("state " + state); }
        public void onMeasureStatusChanged(QNBleDevice d, int status) { events.add("measure " + status); }
        public void onErrorCode(QNBleDevice d, int code) { events.add("error " + code); }
        public void onStoreDataReceived(QNBleDevice d, List<QNScaleStoreData> list) { events.addAll(list); }
        public void onScaleDataReceived(QNBleDevice d, QNScaleData data) { events.add(data); }
        public void onWeightChanged(QNBleDevice d, double weight) { events.add("weight " + weight); }
        public void onBatteryLevel(QNBleDevice d, int level) { events.add("battery " + level); }
        public void onStringReceived(QNBleDevice d, String data) { events.add(data); }
        public void onFlagChanged(QNBleDevice d, boolean flag) { events.add("flag " + flag); }
        public void onUserChanged(QNBleDevice d, QNUser u) { events.add("user " + u.index); }
    };

    @Before
    public void setUp() {
        device.mac = MAC;
        device.modelId = "0042";
        user.gender = "male";
        user.height = 180;
    }

    @After
    public void tearDown() {
        // The list is static and shared, so a model left here would let the next test's
        // unknown-model case find 0042.
        ModelConfigStore.models.clear();
    }

    private static Intent broadcast(String action, String mac) {
        return new Intent(action).putExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS", mac);
    }

    private void receive(Intent intent) {
        // A new receiver for each intent, so no test relies on receiver state carried between
        // broadcasts.
        new ScaleDataReceiver(device, user, listener).onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    private static ScaleMeasuredBean reading(double weight) {
        BleScaleData data = new BleScaleData();
        data.weight = weight;
        data.bmi = 24.7;
        data.bodyfat = 20;
        data.muscleMass = 50;
        data.heartRate = -1;
        data.resistance50 = 500;
        data.resistance500 = 450;
        // A fixed date keeps the reading independent of the clock.
        data.measureTime = new Date(1000);
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.scaleData = data;
        return bean;
    }

    @Test
    public void aReadingBecomesWeightBmiAndTheMetricsItsModelShows() {
        FileData.ModelsBean model = new FileData.ModelsBean();
        model.internalModel = "0042";
        // Only bits 3 and 13 are set; with this model the reading yields four items in a fixed
        // order.
        model.bodyIndexFlag = (1L << 3) | (1L << 13);
        ModelConfigStore.models.add(model);

        receive(broadcast("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA", MAC)
                .putExtra("com.qingniu.scale.constant.EXTRA_MEASURED_DATA", reading(80)));

        // The reading arrives as a single QNScaleData event, with its raw resistances passed
        // through unchanged.
        QNScaleData data = (QNScaleData) events.get(0);
        assertEquals(80, data.weight, 0);
        assertEquals(500, data.resistance50);
        assertEquals(450, data.resistance500);
        List<String> names = new ArrayList<>();
        for (QNScaleItemData item : data.allItems) {
            names.add(item.name + "=" + item.value);
        }
        // No heart rate: the scale measured none (-1) and the model doesn't show it.
        assertEquals("[weight=80.0, BMI=24.7, body fat rate=20.0, muscle mass=50.0]", names.toString());
    }

    @Test
    public void broadcastsOfOtherScalesAndUnknownModelsFollowTheirRules() {
        receive(broadcast("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA", "11:22:33:44:55:66")
                .putExtra("com.qingniu.scale.constant.EXTRA_MEASURED_DATA", reading(80)));
        receive(broadcast("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT", "11:22:33:44:55:66")
                .putExtra("com.qingniu.scale.constant.EXTRA_WEIGHT", 70.5));
        // Neither the reading nor the weight from another scale's address reaches the listener.
        assertTrue(events.isEmpty());

        // A model missing from the SDK's list gets the default one (its flags: bits 0-2 only).
        receive(broadcast("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA", MAC)
                .putExtra("com.qingniu.scale.constant.EXTRA_MEASURED_DATA", reading(80)));
        assertEquals(2, ((QNScaleData) events.get(0)).allItems.size());

        receive(broadcast("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT", MAC)
                .putExtra("com.qingniu.scale.constant.EXTRA_WEIGHT", 70.5));
        receive(broadcast("com.qingniu.scale.constant.BROADCAST_GET_BATTERY_DATA", MAC)
                .putExtra("com.qingniu.scale.constant.EXTRA_BATTERY_DATA", 0));
        // A battery level of 0 is not reported, while 40 is; subList skips the reading logged
        // first.
        receive(broadcast("com.qingniu.scale.constant.BROADCAST_GET_BATTERY_DATA", MAC)
                .putExtra("com.qingniu.scale.constant.EXTRA_BATTERY_DATA", 40));
        assertEquals("[weight 70.5, battery 40]", events.subList(1, events.size()).toString());
    }

    @Test
    public void connectionStatesAreReportedUnderTheSdksCodes() {
        // Eight states in, seven events out: 5 and 9 keep their codes, 20 becomes 10, 21 and 35
        // become 12, 22 and 34 become 11, and 1 gives no event.
        int[] states = {5, 9, 20, 21, 35, 22, 34, 1};
        for (int state : states) {
            receive(broadcast("com.qingniu.ble.BROADCAST_CONNECTION_STATE", MAC)
                    .putExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", state));
        }
        assertEquals("[state 5, state 9, state 10, state 12, state 12, state 11, state 11]", events.toString());
    }

    @Test
    public void storedReadingsFallBackToTheTrueResistances() {
        ScaleMeasuredBean stored = reading(75);
        // The zero 50 kHz resistance is replaced by the true value 520, while the non-zero 500 kHz
        // value (450) stays.
        stored.scaleData.resistance50 = 0;
        stored.scaleData.trueResistance50 = 520;
        // userFlag 1 is reported as userSet true; the stored item also takes its mac from the
        // bound device.
        stored.userFlag = 1;
        stored.user = new BleUser();
        stored.user.userIndex = 3;
        ArrayList<ScaleMeasuredBean> list = new ArrayList<>();
        list.add(stored);

        receive(broadcast("com.qingniu.scale.constant.BROADCAST_GET_STORE_DATA", MAC)
                .putParcelableArrayListExtra("com.qingniu.scale.constant.EXTRA_STORE_DATAS", list));

        QNScaleStoreData data = (QNScaleStoreData) events.get(0);
        assertEquals(MAC, data.mac);
        assertEquals(75, data.weight, 0);
        assertEquals(520, data.resistance50);
        assertEquals(450, data.resistance500);
        assertTrue(data.userSet);
    }

    @Test
    public void aWspScaleRegisteringTheUserGivesItsSlot() {
        UserRegisterResult result = new UserRegisterResult();
        result.success = true;
        result.index = 4;
        // One event receiver for the same device, user and listener, kept across both broadcasts.
        ScaleEventReceiver receiver = new ScaleEventReceiver(device, user, listener);
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                broadcast("com.qingniu.scale.constant.BROADCAST_GET_USER_REGISTER_DATA", MAC)
                        .putExtra("com.qingniu.scale.constant.EXTRA_USER_REGISTER_DATA", result));
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                broadcast("com.qingniu.scale.constant.BROADCAST_GET_USER_VISIT_DATA", MAC));

        // Together, the register and visit broadcasts give a state 4 event, then a user change for
        // slot 4. The register result's index is written into the shared user object.
        assertEquals("[state 4, user 4]", events.toString());
        assertEquals(4, user.index);
    }
}
