/*
 * Turns scale broadcasts into listener callbacks for the devices registered with this receiver.
 * onReceive drops the intent when no device or user is bound. Otherwise it branches on the action:
 * live weight, a full measurement, a batch of stored measurements, battery level or connection
 * state. In each branch the device address in the extras is matched against the bound devices. A
 * full measurement becomes a QNScaleData whose item list depends on the model parameters looked up
 * by the device's modelId and on whether the scale sent eight-electrode data. Stored measurements
 * are converted one by one into QNScaleStoreData and delivered together as one list.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kitnew.ble.utils.EncryptUtils;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.model.BleScaleData;
import com.qingniu.scale.model.BleUser;
import com.qingniu.scale.model.IndicateConfig;
import com.qingniu.scale.model.ScaleMeasuredBean;
import com.qn.device.bean.FileData;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNScaleDataListener;
import app.scale.util.BodyMetricCalc;
import app.scale.util.ModelConfigStore;
import app.scaledata.ScaleItemCollector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives broadcast intents and reads the devices, user and listener fields on every call, so
 * changes to them apply to the next broadcast.
 */
public class ScaleDataReceiver extends BroadcastReceiver {
    /**
     * Bound devices keyed by MAC address; every branch looks up the address extra here and ignores
     * broadcasts whose address is not a key, so only registered scales reach the listener.
     */
    public Map<String, QNBleDevice> devices;
    /**
     * User attached to each live measurement; while it is null, onReceive returns before even
     * reading the action.
     */
    public QNUser user;
    /**
     * May be null; every callback site checks it first, so broadcasts are then consumed without
     * any effect.
     */
    public QNScaleDataListener listener;

    /**
     * Registers only the given device, under its mac. A null device leaves the map empty, and
     * onReceive then logs and ignores every broadcast until something is put into devices.
     */
    public ScaleDataReceiver(@NonNull QNBleDevice device, @NonNull QNUser user, QNScaleDataListener listener) {
        devices = new HashMap<>();
        if (device != null) {
            devices.put(device.mac, device);
        }
        this.user = user;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, an empty device map or a missing user ends handling before the action is
        // read, so no listener callback fires in those cases.
        if (null == intent) {
            return;
        }
        if (devices.isEmpty()) {
            QNLogUtils.log("DataEventReceiver", "当前绑定的设备为null");
            return;
        }
        if (null == user) {
            QNLogUtils.log("DataEventReceiver", "当前绑定的用户为null");
            return;
        }
        String action = intent.getAction();
        // The action string selects the branch; actions not listed fall to the default and return.
        switch (action) {
            case "com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT":
                // Weight defaults to 0 when the extra is absent, and even that 0 is forwarded if
                // the address belongs to a bound device.
                double weight = intent.getDoubleExtra("com.qingniu.scale.constant.EXTRA_WEIGHT", 0);
                String weightDevId = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(weightDevId) != null) {
                    listener.onWeightChanged(devices.get(weightDevId), weight);
                }
                break;
            case "com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA":
                ScaleMeasuredBean mBean = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_MEASURED_DATA");
                // A missing parcel and a parcel without scaleData both give null here, which sends
                // control to the return after the if block, so no data callback occurs.
                BleScaleData scaleBean = mBean == null ? null : mBean.scaleData;
                String devId = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (null != scaleBean && null != devId) {
                    // Logs the unmatched address and drops the measurement.
                    if (devices.get(devId) == null) {
                        QNLogUtils.log("DataEventReceiver", "获取数据的当前设备和传递绑定的设备不同:" + devId + ";mCurDevice:" + devices.get(devId));
                        return;
                    }
                    QNScaleData scaleData = new QNScaleData();
                    // The bound device for this address; it is already known to be non-null from
                    // the check above.
                    QNBleDevice curDevice = devices.get(devId);
                    scaleData.user = user;
                    scaleData.measureTime = scaleBean.getMeasureTime();
                    scaleData.height = scaleBean.getHeight();
                    scaleData.heightMode = scaleBean.getHeightMode();
                    scaleData.weight = scaleBean.getWeight();
                    // The weight and both resistances go through encryptResistance, whose
                    // comma-separated result must have exactly two parts; the first is then parsed
                    // into resistance50 and the second into resistance500, otherwise both keep
                    // their initial values. A part that is not an integer makes Integer.valueOf
                    // throw NumberFormatException out of onReceive.
                    String[] scores = scaleBean.encryptResistance(scaleBean.getWeight(), scaleBean.getResistance50(), scaleBean.getResistance500()).split(",");
                    if (scores.length == 2) {
                        scaleData.resistance50 = Integer.valueOf(scores[0]);
                        scaleData.resistance500 = Integer.valueOf(scores[1]);
                    }
                    // The item list is emptied so it starts with weight (type 1) and BMI (type 2),
                    // which are added for every model.
                    scaleData.allItems.clear();
                    QNScaleItemData item = new QNScaleItemData();
                    item.name = "weight";
                    item.type = 1;
                    item.value = scaleBean.getWeight();
                    item.unit = 0;
                    // The object returned by addItem is the one then overwritten with the BMI
                    // fields and appended with add, so weight and BMI enter the list through
                    // different calls.
                    item = ScaleItemCollector.addItem(scaleData.allItems, item);

                    item.name = "BMI";
                    item.type = 2;
                    item.value = scaleBean.getBmi();
                    item.unit = 0;
                    scaleData.allItems.add(item);

                    // The model parameters decide which optional items of types 3 to 17 are added;
                    // each is gated by the flag whose number equals the item type.
                    FileData.ModelsBean modelBean;

                    if (curDevice == null) {
                        modelBean = ModelConfigStore.createDefaultModel();//如果获取不到机型参数则提供默认模板
                        int logLevel = QNLogUtils.logLevel;
                    } else {
                        String modelId = curDevice.modelId;
                        modelBean = ModelConfigStore.findModelByCode(modelId);//获取对应机型参数
                    }

                    // Each block below follows one pattern: a fresh item with a fixed name and
                    // type, a value from the matching getter, and unit 1 for visceral fat, BMR,
                    // body type, metabolic age and heart rate, unit 0 for the rest.
                    if (modelBean.isBodyIndexFlagSet(3)) {
                        item = new QNScaleItemData();
                        item.name = "body fat rate";
                        item.type = 3;
                        item.value = scaleBean.getBodyfat();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }

                    if (modelBean.isBodyIndexFlagSet(4)) {
                        item = new QNScaleItemData();
                        item.name = "subcutaneous fat";
                        item.type = 4;
                        item.value = scaleBean.getSubfat();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(5)) {
                        item = new QNScaleItemData();
                        item.name = "visceral fat";
                        item.type = 5;
                        item.value = scaleBean.getVisfat();
                        item.unit = 1;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(6)) {
                        item = new QNScaleItemData();
                        item.name = "body water rate";
                        item.type = 6;
                        item.value = scaleBean.getWater();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(7)) {
                        item = new QNScaleItemData();
                        item.name = "muscle rate";
                        item.type = 7;
                        item.value = scaleBean.getMuscle();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(8)) {
                        item = new QNScaleItemData();
                        item.name = "bone mass";
                        item.type = 8;
                        item.value = scaleBean.getBone();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(9)) {
                        item = new QNScaleItemData();
                        item.name = "BMR";
                        item.type = 9;
                        item.value = scaleBean.getBmr();
                        item.unit = 1;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(10)) {
                        item = new QNScaleItemData();
                        item.name = "body type";
                        item.type = 10;
                        item.value = scaleBean.getBodyShape();
                        item.unit = 1;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(11)) {
                        item = new QNScaleItemData();
                        item.name = "protein";
                        item.type = 11;
                        item.value = scaleBean.getProtein();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(12)) {
                        item = new QNScaleItemData();
                        item.name = "lean body weight";
                        item.type = 12;
                        item.value = scaleBean.getLbm();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(13)) {
                        item = new QNScaleItemData();
                        item.name = "muscle mass";
                        item.type = 13;
                        item.value = scaleBean.getMuscleMass();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(14)) {
                        item = new QNScaleItemData();
                        item.name = "metabolic age";
                        item.type = 14;
                        item.value = scaleBean.getBodyAge();
                        item.unit = 1;
                        scaleData.allItems.add(item);
                    }

                    if (modelBean.isBodyIndexFlagSet(15)) {
                        item = new QNScaleItemData();
                        item.name = "health score";
                        item.type = 15;
                        item.value = scaleBean.getScore();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }
                    // Heart rate is added either when the scale reported a non-negative value,
                    // even with flag 16 clear, or when flag 16 is set; a negative reading is then
                    // stored as 0, e.g. -1 with flag 16 set gives value 0.
                    if (scaleBean.getHeartRate() >= 0||modelBean.isBodyIndexFlagSet(16)) {
                        item = new QNScaleItemData();
                        item.name = "heart rate";
                        item.type = 16;
                        item.value = scaleBean.getHeartRate() >= 0 ? scaleBean.getHeartRate() : 0;
                        item.unit = 1;
                        scaleData.allItems.add(item);
                    }
                    if (modelBean.isBodyIndexFlagSet(17)) {
                        item = new QNScaleItemData();
                        item.name = "heart index";
                        item.type = 17;
                        item.value = scaleBean.getHeartIndex();
                        item.unit = 0;
                        scaleData.allItems.add(item);
                    }

                    // Items 33 and 34 are computed by BodyMetricCalc from the user and the raw
                    // data, and both depend on flag 18 alone.
                    if (modelBean.isBodyIndexFlagSet(18)) {
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user, scaleBean, 33));
                    }

                    if (modelBean.isBodyIndexFlagSet(18)) {
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user, scaleBean, 34));
                    }

                    // Item 32 is added for eight-electrode data even when flag 18 is clear.
                    if (scaleBean.isEightData() || modelBean.isBodyIndexFlagSet(18)) {
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user, scaleBean, 32));
                    }

                    // Eight-electrode measurements add ten segment items, muscle weight as types
                    // 101 to 105 and fat as 106 to 110, each group ordered right arm, left arm,
                    // trunk, right leg, left leg; computed items 111 to 117 follow.
                    if (scaleBean.isEightData()) {

                        item = new QNScaleItemData();
                        item.name = "right upper limb muscle weight";
                        item.type = 101;
                        item.value = scaleBean.getMuscleRH();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "left upper limb muscle weight";
                        item.type = 102;
                        item.value = scaleBean.getMuscleLH();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "trunk muscle weight";
                        item.type = 103;
                        item.value = scaleBean.getMuscleT();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "lower right muscle weight";
                        item.type = 104;
                        item.value = scaleBean.getMuscleRF();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "lower left muscle weight";
                        item.type = 105;
                        item.value = scaleBean.getMuscleLF();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "right upper limb fat";
                        item.type = 106;
                        item.value = scaleBean.getFatRH();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "left upper limb fat";
                        item.type = 107;
                        item.value = scaleBean.getFatLH();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "trunk fat";
                        item.type = 108;
                        item.value = scaleBean.getFatT();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "right leg fat";
                        item.type = 109;
                        item.value = scaleBean.getFatRF();
                        item.unit = 0;
                        item = ScaleItemCollector.addItem(scaleData.allItems, item);

                        item.name = "left leg fat";
                        item.type = 110;
                        item.value = scaleBean.getFatLF();
                        item.unit = 0;

                        // The last segment item, type 110, is appended directly rather than
                        // through addItem.
                        scaleData.allItems.add(item);

                        // Types 111 to 117 are built by BodyMetricCalc from the user and raw data,
                        // one call per type, in ascending order.
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,111));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,112));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,113));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,114));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,115));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,116));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,117));


                    }

                    // Eleven more computed items are added for eight-electrode data or when the
                    // model's addedIndexFlag equals 1; types 22, 27, 28, 29 and 30 go through
                    // buildScaleItemFull, which also receives the eight-electrode flag, and the
                    // rest through buildScaleItem.
                    if (scaleBean.isEightData() || 1==modelBean.addedIndexFlag) {
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItemFull(scaleData.user,scaleBean,22, scaleBean.isEightData()));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,26));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItemFull(scaleData.user, scaleBean, 27, scaleBean.isEightData()));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,31));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,21));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,25));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,24));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItem(scaleData.user,scaleBean,23));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItemFull(scaleData.user, scaleBean, 28, scaleBean.isEightData()));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItemFull(scaleData.user, scaleBean, 29, scaleBean.isEightData()));
                        scaleData.allItems.add(BodyMetricCalc.buildScaleItemFull(scaleData.user, scaleBean, 30, scaleBean.isEightData()));
                    }

                    // Both adjusted and true resistances are packed into JSON, with the last_*
                    // entries fixed at 0, and the encrypted string is stored in encryptedData.
                    JSONObject data =new JSONObject();
                    try {
                        data.put("resistance_50_adjust", scaleBean.getResistance50());
                        data.put("resistance_500_adjust", scaleBean.getResistance500());
                        data.put("resistance_50", scaleBean.getTrueResistance50());
                        data.put("resistance_500", scaleBean.getTrueResistance500());
                        data.put("last_resistance_50_adjust", 0);
                        data.put("last_resistance_500_adjust", 0);
                        scaleData.encryptedData = EncryptUtils.encrypt(data.toString());

                        QNLogUtils.log("QNScaleData", "resistance50=" + scaleData.resistance50 + ",resistance500=" + scaleData.resistance500);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Delivered once per measurement broadcast, together with the bound device for
                    // that address.
                    if (listener != null) {
                        listener.onScaleDataReceived(devices.get(devId), scaleData);
                    }
                    break;
                }
                // Reached only when scaleBean or devId is null; returning here also skips the
                // statement after the switch.
                return;

            case "com.qingniu.scale.constant.BROADCAST_GET_STORE_DATA":
                // The store branch checks the device before the list, so an unknown address is
                // logged even when the list is empty; a null or empty list then returns without a
                // callback.
                List<ScaleMeasuredBean> scaleDataList = intent.getParcelableArrayListExtra("com.qingniu.scale.constant.EXTRA_STORE_DATAS");
                String storeDevId = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (devices.get(storeDevId) == null) {
                    QNLogUtils.log("DataEventReceiver", "获取存储数据的当前设备和传递绑定的设备不同:" + storeDevId + ";mCurDevice:" + devices.get(storeDevId));
                    return;
                }
                if (null == scaleDataList || scaleDataList.isEmpty()) {
                    return;
                }
                // Records are copied into a CopyOnWriteArrayList and iterated from that copy; null
                // beans and beans without scaleData are skipped and never appear in storeList.
                CopyOnWriteArrayList<ScaleMeasuredBean> storedDatas = new CopyOnWriteArrayList<>();
                storedDatas.addAll(scaleDataList);
                CopyOnWriteArrayList<QNScaleStoreData> storeList = new CopyOnWriteArrayList<>();
                Iterator iterator = storedDatas.iterator();

                while (iterator.hasNext()) {
                    ScaleMeasuredBean bean = (ScaleMeasuredBean) iterator.next();
                    if (null != bean) {
                        BleScaleData mStoreData = bean.scaleData;
                        if (mStoreData != null) {
                            QNScaleStoreData data = new QNScaleStoreData();
                            // A user profile is rebuilt from the scale only when userFlag is 1 and
                            // userIndex is between 1 and 254; otherwise data.user and userSet keep
                            // their initial values.
                            if (bean.userFlag == 1) {
                                BleUser bleUser = bean.user;
                                if (bleUser.userIndex > 0 && bleUser.userIndex != 255) {
                                    QNUser user = new QNUser();
                                    String gender;
                                    // Gender code 1 maps to male, and any other code to female.
                                    if (bleUser.gender == 1) {
                                        gender = "male";
                                    } else {
                                        gender = "female";
                                    }

                                    String userName = bleUser.userName;
                                    int height = bleUser.height;
                                    Date birthday = bleUser.birthday;
                                    int athleteType = bleUser.athleteType;
                                    // Shape and goal are not read from the scale user, so they are
                                    // fixed at none.
                                    UserShape userShape = UserShape.SHAPE_NONE;
                                    UserGoal userGoal = UserGoal.GOAL_NONE;
                                    double clothesWeight = bleUser.clothesWeight;
                                    int numberType = bleUser.userIndex;
                                    int clientId = bleUser.clientId;
                                    IndicateConfig indicateConfig = bleUser.indicateConfig;
                                    // Stays null if the scale user has no indicate configuration;
                                    // otherwise its ten display switches are copied field by
                                    // field.
                                    QNIndicateConfig mNIndicateConfig = null;
                                    if (indicateConfig != null) {
                                        mNIndicateConfig = new QNIndicateConfig();
                                        mNIndicateConfig.showUserName = indicateConfig.showUserName;
                                        mNIndicateConfig.showBmi = indicateConfig.showBmi;
                                        mNIndicateConfig.showBone = indicateConfig.showBone;
                                        mNIndicateConfig.showFat = indicateConfig.showFat;
                                        mNIndicateConfig.showMuscle = indicateConfig.showMuscle;
                                        mNIndicateConfig.showWater = indicateConfig.showWater;
                                        mNIndicateConfig.showHeartRate = indicateConfig.showHeartRate;
                                        mNIndicateConfig.showWeather = indicateConfig.showWeather;
                                        mNIndicateConfig.weightExtend = indicateConfig.weightExtend;
                                        mNIndicateConfig.showVoice = indicateConfig.showVoice;
                                    }

                                    // numberType receives the scale's userIndex.
                                    user.setProfile(userName, height, gender, birthday, athleteType, userShape, userGoal, clothesWeight, numberType, clientId, mNIndicateConfig);
                                    data.user = user;
                                    if (data.userSet) {
                                        QNLogUtils.log("QNScaleStoreData", "完整的数据无需调用setUser");
                                    }

                                    // Marks the record as already carrying its user.
                                    data.userSet = true;
                                }
                            }

                            // The same object as mStoreData, read again from the bean.
                            BleScaleData scaleData = bean.scaleData;
                            QNBleDevice curDevs = devices.get(storeDevId);
                            data.resistance50 = scaleData.getResistance50();
                            data.resistance500 = scaleData.getResistance500();
                            // Each adjusted resistance falls back to the true one when it is zero,
                            // e.g. adjusted 0 and true 480 give resistance50 480; a non-zero
                            // adjusted value is kept.
                            if (data.resistance50 == 0) {
                                data.resistance50 = scaleData.getTrueResistance50();
                            }

                            if (data.resistance500 == 0) {
                                data.resistance500 = scaleData.getTrueResistance500();
                            }

                            // The mac comes from the bound device rather than from the record.
                            data.measureTime = scaleData.getMeasureTime();
                            data.weight = scaleData.getWeight();
                            // curDevs cannot be null here, since the branch already returned for
                            // addresses not in devices.
                            data.mac = curDevs.mac;
                            data.heartRate = scaleData.getHeartRate();
                            scaleData.getHeight();
                            scaleData.getResistanceRH20();
                            data.resistanceLH20 = scaleData.getResistanceLH20();
                            scaleData.getResistanceT20();
                            scaleData.getResistanceRF20();
                            scaleData.getResistanceLF20();
                            scaleData.getResistanceRH100();
                            scaleData.getResistanceLH100();
                            scaleData.getResistanceT100();
                            scaleData.getResistanceRF100();
                            scaleData.getResistanceLF100();
                            double mWeight = data.weight;
                            Date mMeasureTime = data.measureTime;
                            String sn = data.mac;
                            int mResistance50 = data.resistance50;
                            int mResistance500 = data.resistance500;
                            int mHeartRate = data.heartRate;
                            String mDevId = curDevs.modelId;
                            // Eight-electrode status is inferred from the left-arm 20 resistance:
                            // any value above 0 sets eight_flag to 1, and 0 sets it to 0.
                            int isEightEle = data.resistanceLH20 > 0.0 ? 1 : 0;
                            // A new formatter is made for each record; it formats the measure time
                            // in the default locale and time zone.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                JSONObject json = new JSONObject();
                                json.put("weight", mWeight);
                                json.put("measure_time", formatter.format(mMeasureTime));
                                json.put("mac", sn);
                                json.put("resistance_50", mResistance50);
                                json.put("resistance_500", mResistance500);
                                json.put("heart_rate", mHeartRate);
                                json.put("model_id", mDevId);
                                json.put("eight_flag", isEightEle);
                                // The ten segment resistances go into the JSON only when
                                // eight_flag is 1.
                                if (isEightEle != 0) {
                                    json.put("res20_left_arm", scaleData.getResistanceLH20());
                                    json.put("res20_left_leg", scaleData.getResistanceLF20());
                                    json.put("res20_right_arm", scaleData.getResistanceRH20());
                                    json.put("res20_right_leg", scaleData.getResistanceRF20());
                                    json.put("res20_trunk", scaleData.getResistanceT20());
                                    json.put("res100_left_arm", scaleData.getResistanceLH100());
                                    json.put("res100_left_leg", scaleData.getResistanceLF100());
                                    json.put("res100_right_arm", scaleData.getResistanceRH100());
                                    json.put("res100_right_leg", scaleData.getResistanceRF100());
                                    json.put("res100_trunk", scaleData.getResistanceT100());
                                }

                                String params = json.toString();
                                EncryptUtils.encrypt(params);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The record is added to the result even when building the JSON fails.
                            storeList.add(data);
                        }

                    }
                }

                // One callback per broadcast carries every converted record; the list is empty
                // when all beans were skipped.
                if (listener != null) {
                    listener.onStoreDataReceived(devices.get(storeDevId), storeList);
                }
                break;
            case "com.qingniu.scale.constant.BROADCAST_GET_BATTERY_DATA":
                int battery = intent.getIntExtra("com.qingniu.scale.constant.EXTRA_BATTERY_DATA", 0);
                String batDevId = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // A battery value of 0, which is also what an absent extra reads as, returns
                // without a callback.
                if (battery != 0) {
                    if (listener != null && devices.get(batDevId) != null) {
                        listener.onBatteryLevel(devices.get(batDevId), battery);
                    }
                    break;
                }
                return;
            case "com.qingniu.ble.BROADCAST_CONNECTION_STATE":
                // An absent state extra reads as 0 and falls to the default, so it is ignored.
                int status = intent.getIntExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", 0);
                String connectionDevId = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // Raw connection states are translated to the state codes reported to the listener
                switch (status) {
                    // Raw states 5 to 9 are forwarded with the same number.
                    case 5:
                        if (listener != null && devices.get(connectionDevId) != null) {
                            listener.onDeviceStateChanged(devices.get(connectionDevId), 5);
                        }
                        break;
                    case 6:
                        if (listener != null && devices.get(connectionDevId) != null) {
                            listener.onDeviceStateChanged(devices.get(connectionDevId), 6);
                        }
                        break;
                    case 7:
                        if (listener != null && devices.get(connectionDevId) != null) {
                            listener.onDeviceStateChanged(devices.get(connectionDevId), 7);
                        }
                        break;
                    case 8:
                        if (listener != null && devices.get(connectionDevId) != null) {
                            listener.onDeviceStateChanged(devices.get(connectionDevId), 8);
                        }
                        break;
                    case 9:
                        if (listener != null && devices.get(connectionDevId) != null) {
                            listener.onDeviceStateChanged(devices.get(connectionDevId), 9);
                        }
                        break;
                    // Raw state 20 is reported as 10.
                    case 20:
                        if (listener != null && devices.get(connectionDevId) != null) {
                            listener.onDeviceStateChanged(devices.get(connectionDevId), 10);
                        }
                        break;
                    // Raw states 21 and 35 are both reported as 12.
                    case 21:
                    case 35:
                        if (listener != null && devices.get(connectionDevId) != null) {
                            listener.onDeviceStateChanged(devices.get(connectionDevId), 12);
                        }
                        break;
                    // Raw states 22 and 34 are both reported as 11.
                    case 22:
                    case 34:
                        if (listener != null && devices.get(connectionDevId) != null) {
                            listener.onDeviceStateChanged(devices.get(connectionDevId), 11);
                        }
                        break;
                    // Any other raw state returns without a callback.
                    default:
                        return;
                }
                break;
            default:
                return;
        }
        // Reached only by branches that break; every return in the switch bypasses it.
        int logLevel = QNLogUtils.logLevel;
    }
}
