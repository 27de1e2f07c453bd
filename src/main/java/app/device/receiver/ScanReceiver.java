/*
 * Turns Bluetooth LE scan broadcasts into scale discovery callbacks for the SDK's scan session.
 * onReceive handles four intent actions. Start and stop intents reset the shared device list and
 * the scanning flag and arm or cancel the timeout task on the handler. Each "device appear" intent
 * is filtered by broadcast type, the model file, SEB model codes and a connected-elsewhere check,
 * then turned into a QNBleDevice. That device is sent to a broadcast-scale, kitchen-scale or plain
 * device callback depending on its scale category. Start and stop intents are only handled when
 * they carry the scan id "qn-sdk-scan", the same id stopScan passes to BleScanService.
 */
package app.device.receiver;

import app.device.DeviceConfig;
import app.scale.util.BroadcastFilter;
import app.scale.util.ModelConfigStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.qingniu.qnble.scanner.BleScanService;
import com.qingniu.qnble.scanner.ScanResult;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.constant.BleConst;
import com.qingniu.scale.decoder.AdvertiseStatusCallback;
import com.qingniu.scale.model.BaseBroadcastData;
import com.qingniu.scale.utils.ConvertUtils;
import com.qingniu.scale.utils.MacUtils;
import com.qingniu.scale.utils.ScaleBleUtils;
import com.qn.device.bean.FileData;
import com.qn.device.constant.QNInfoConst;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNConfig;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * bluetooth LE scale broadcast receiver
 */
public class ScanReceiver extends BroadcastReceiver implements AdvertiseStatusCallback {
    /**
     * True between a matching start intent and a stop or fail intent; "device appear" intents
     * arriving while it is false are dropped.
     */
    public boolean scanning;
    /**
     * Plain devices already reported in this scan, one per MAC address; it is cleared on start,
     * stop and scan failure, so each device is reported again in a new scan. Kitchen and broadcast
     * devices are never stored here.
     */
    public List<QNBleDevice> devices = new CopyOnWriteArrayList<>();
    public QNBleDeviceDiscoveryListener listener;
    /**
     * Runs scanTimeoutTask; it should be the handler whose callbacks onReceive removes and posts,
     * or the timeout cannot be cancelled.
     */
    public Handler handler;
    public Context context;
    public QNConfig config;

    /**
     * Posted with the configured delay when a scan starts and removed on stop, failure or a manual
     * stopScan, so at most one timeout is pending for each start intent.
     */
    public Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    public ScanReceiver(@NonNull QNBleDeviceDiscoveryListener listener, @NonNull Handler handler, @NonNull Context context) {
        this.listener = listener;
        this.handler = handler;
        this.context = context;
        // The config is read once, here. If DeviceConfig.SingletonHolder.instance.config is replaced later, this
        // field does not change.
        config = DeviceConfig.SingletonHolder.instance.config;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The switch on a String throws if the intent has no action, so callers must register this
        // receiver only for intents that set one.
        String action = intent.getAction();
        switch (action) {
            case "action_stop_scan":
                String stopScanId = intent.getStringExtra("extra_scan_id");
                //Filtering is not my scan ID
                if (stopScanId == null || !stopScanId.equals("qn-sdk-scan")) {
                    return;
                }
                devices.clear();
                listener.onStopScan();
                scanning = false;
                handler.removeCallbacks(scanTimeoutTask);
                break;

            case "action_start_scan":
                String startScanId = intent.getStringExtra("extra_scan_id");
                //Filtering is not my scan ID
                if (startScanId == null || !startScanId.equals("qn-sdk-scan")) {
                    return;
                }
                // The flag is set before clearing and the callback, so device intents that follow
                // are accepted from the start.
                scanning = true;
                devices.clear();
                listener.onStartScan();

                // Any earlier pending timeout is removed first, so a repeated start intent
                // restarts the countdown instead of stacking two timeouts.
                handler.removeCallbacks(scanTimeoutTask);
                int scanTimeout = config.scanOutTime;
                // A timeout of 0 means no automatic stop; any other value below 3000 ms, negatives
                // included, is raised to 3000. For example 1500 becomes 3000, while 10000 stays
                // 10000.
                if (scanTimeout != 0 && scanTimeout < 3000) {
                    scanTimeout = 3000;
                }
                if (scanTimeout != 0)
                    handler.postDelayed(scanTimeoutTask, scanTimeout);
                break;

            case "action_scan_fail":
                // State is reset for every failure, including the type that is not reported below,
                // so a failed scan never leaves a timeout pending or stale devices in the list.
                scanning = false;
                devices.clear();
                handler.removeCallbacks(scanTimeoutTask);

                // A missing extra reads as 0 and is still passed on to onScanFail.
                int reason = intent.getIntExtra("extra_scan_fail_type", 0);

                //Failure type 6 is not reported
                if (reason == 6) {
                    return;
                } else {
                    this.listener.onScanFail(reason);
                }
                break;

            case "action_device_appear":
                if (!scanning) {
                    return;
                }
                // The scan result is parceled into the intent under "extra_device_appear"; a
                // missing result is logged and ignored.
                ScanResult result = intent.getParcelableExtra("extra_device_appear");
                if (result == null) {
                    QNLogUtils.log(new Object[]{"DeviceReceiver", "mDeviceReceiver--scanResult==null"});
                    return;
                }
                // The device object is filled in only after every filter below has passed; an
                // early return drops it.
                QNBleDevice device = new QNBleDevice();
                //Determine if it is a supported device
                boolean isQn = ScaleBleUtils.getBroadcastType(result) != -1 || BroadcastFilter.isFixedModelDevice(result);

                //Add height scale ID
                if (!isQn) {
                    boolean isHs = result.getLocalName() != null && result.getLocalName().equals("QN-HS");
                    if (isHs) {
                        QNLogUtils.log(new Object[]{"QNScaleUtils", "设备为身高一体机"});
                    }
                    isQn = isHs;
                }
                if (!isQn) {
                    return;
                }


                String macInfo = result.getLocalName();
                String defaultModel = ScaleBleUtils.getModeId(result);
                // Compares the advertised local name against the SDK's known device names; the
                // result only feeds the log line below.
                boolean isQNDev = QNInfoConst.DEVICE_NAMES.contains(macInfo);
                //Whether other devices can be connected
                boolean canConnectOther = ModelConfigStore.connectOther == 1;
                //Model ID in the supported model file
                boolean isContainModel = false;
                // A linear search of the loaded model file for the advertised model code; the
                // first equal internalModel ends the search.
                Iterator iterator = ModelConfigStore.models.iterator();
                while (iterator.hasNext()) {
                    if (((FileData.ModelsBean) iterator.next()).internalModel.equals(defaultModel)) {
                        isContainModel = true;
                        break;
                    }
                }
                QNLogUtils.log(new Object[]{"QNScaleUtils", "isQNDev：" + isQNDev + ",canConnectOther:" + canConnectOther + ",isContainModel=" + isContainModel + "，defaultModel:" + defaultModel});
                // When connectOther is 1, the model list is ignored. Otherwise the advertised
                // model code must appear in ModelConfigStore.models, or the device is dropped.
                if (canConnectOther) {
                    QNLogUtils.log(new Object[]{"QNScaleUtils", "能连接其他设备"});
                } else if (!isContainModel) {
                    QNLogUtils.log(new Object[]{"QNScaleUtils", "不能连接其他设备，且扫描的设备内部型号不包含在设备信息表中：" + result.getMac() + ";defaultModel:" + defaultModel});
                    isQn = false;
                }


                if (!isQn) {
                    return;
                } else {
                    //SEB devices are filtered out
                    String temp = ScaleBleUtils.getModeId(result);
                    boolean isSeb = false;
                    for (String id : BleConst.SEB_MODEL_IDS) {
                        if (id.equals(temp)) {
                            isSeb = true;
                            break;
                        }
                    }
                    // A device is filtered as SEB only when its model code is in BleConst.SEB_MODEL_IDS and
                    // its name is also exactly "QN-Scale".
                    if (isSeb) {
                        isSeb = "QN-Scale".equals(result.getLocalName());
                    }

                    if (isSeb) {
                        QNLogUtils.log(new Object[]{"DeviceReceiver", "SEB设备，需要过滤，不回调当前连接设备"});
                        return;
                    }

                    // This broadcast type drives the connected-elsewhere checks, and in the
                    // default case it decides U1 for type 130 and f2 for type 127.
                    int scaleType = ScaleBleUtils.getBroadcastType(result);

                    //Connected elsewhere unless the advertised bytes are FFFFFF or match the reversed tail of MacUtils.getLocalMac()
                    boolean isConnect = false;
                    // Types 124 and 125 carry, in three scan record bytes, the tail of the MAC
                    // address that holds the connection, last byte first. With local MAC
                    // AA:BB:CC:11:22:33, localMac is "332211", and bytes 0x11, 0x22, 0x33 at
                    // indexes 19 to 21 format as "332211", so the device is not treated as taken.
                    // %02X prints a negative byte as two hex digits, so 0xFF bytes give "FFFFFF".
                    if (scaleType == 124) {
                        byte[] advertData = result.scanRecord.bytes;
                        if (advertData.length <= 21) {
                            QNLogUtils.log(new Object[]{"ScaleBleUtils", "广播秤广播异常，无法获取是否已连接"});
                        } else {
                            String connectedMac = String.format("%02X%02X%02X", advertData[21], advertData[20], advertData[19]);
                            String[] macParts = MacUtils.getLocalMac().split(":");
                            String localMac = macParts[5] + macParts[4] + macParts[3];
                            isConnect = !connectedMac.equals("FFFFFF") && !connectedMac.equals(localMac);
                        }
                    } else if (scaleType == 125) {
                        byte[] advertData = result.scanRecord.bytes;
                        // Type 125 keeps the same three bytes at indexes 16 to 18, so records of
                        // 19 bytes or fewer cannot be checked and leave isConnect false.
                        if (advertData.length <= 19) {
                            QNLogUtils.log(new Object[]{"ScaleBleUtils", "厨房秤广播异常，无法获取是否已连接"});
                        } else {
                            String connectedMac = String.format("%02X%02X%02X", advertData[18], advertData[17], advertData[16]);
                            String[] macParts = MacUtils.getLocalMac().split(":");
                            String localMac = macParts[5] + macParts[4] + macParts[3];
                            isConnect = !connectedMac.equals("FFFFFF") && !connectedMac.equals(localMac);
                        }
                    }
                    if (isConnect) {
                        QNLogUtils.log(new Object[]{"DeviceReceiver", "mDeviceReceiver一对一广播秤已被连接，不回调当前连接设备"});
                        return;
                    }

                    // Duplicate detection below relies on this MAC, so it must be set before the
                    // list is searched.
                    device.mac = result.getMac();
                    String pairPassword;
                    // Fixed-model devices get the constant code instead of the advertised one, and
                    // that code is also used for the model name and method lookups.
                    if (BroadcastFilter.isFixedModelDevice(result)) {
                        pairPassword = "0334";
                    } else {
                        pairPassword = ScaleBleUtils.getModeId(result);
                    }
                    device.modelId = pairPassword;
                    //Model info looked up by code
                    device.name = ModelConfigStore.findModelByCode(pairPassword).model;
                    // The name from the system Bluetooth device is preferred; the name in the scan
                    // record is used only when the system name is null.
                    String name = result.device.getName();
                    if (name == null) {
                        device.bluetoothName = result.scanRecord.deviceName;
                    } else {
                        device.bluetoothName = name;
                    }
                    device.rssi = result.rssi;

                    // T1 defaults to true and is cleared only when the first manufacturer data
                    // entry is longer than 3 bytes and its byte 3 equals 1.
                    device.T1 = true;
                    SparseArray<byte[]> sparseArray = result.scanRecord.manufacturerData;
                    if (sparseArray != null && sparseArray.size() > 0) {
                        byte[] value = sparseArray.valueAt(0);
                        if (value != null && value.length > 3) {
                            if (value[3] == 1) {
                                device.T1 = false;
                            }
                        }
                    }

                    device.method = ModelConfigStore.findModelByCode(device.modelId).method;

                    //Device properties by broadcast type
                    switch (ScaleBleUtils.getBroadcastType(result)) {
                        case 123:
                            device.scaleCategory = 130;
                            device.U1 = false;
                            device.W1 = false;
                            break;
                        case 101:
                            device.scaleCategory = 170;
                            device.U1 = false;
                            device.W1 = true;
                            break;
                        case 120:
                            device.scaleCategory = 120;
                            device.U1 = false;
                            device.W1 = false;
                            break;
                        case 124:
                            device.scaleCategory = 120;
                            device.V1 = true;
                            device.U1 = false;
                            device.W1 = true;
                            break;
                        case 121:
                            device.scaleCategory = 120;
                            device.U1 = false;
                            device.W1 = true;
                            break;
                        case 131:
                            // A maximum user count of 0 in the broadcast is replaced by 8.
                            device.maxUserCount = ScaleBleUtils.getMaxUserCount(result) == 0 ? 8 : ScaleBleUtils.getMaxUserCount(result);
                            //Number of registered users from the broadcast
                            byte registeredCount = 0;
                            int broadcastType = ScaleBleUtils.getBroadcastType(result);
                            if (broadcastType == 131) {
                                byte[] data = result.scanRecord.manufacturerData.valueAt(0);
                                QNLogUtils.log(new Object[]{"ScaleBleUtils", "wsp广播为：" + ConvertUtils.toHexString(data) + "," + "已注册数为：" + data[3]});
                                // The registered user count is byte 3 of the first manufacturer
                                // data entry.
                                registeredCount = data[3];
                            }
                            device.registeredUserCount = registeredCount;
                            //Whether the broadcast supports the bow protocol
                            boolean isNotify = false;
                            broadcastType = ScaleBleUtils.getBroadcastType(result);
                            if (broadcastType == 131) {
                                byte[] data = result.scanRecord.manufacturerData.valueAt(0);
                                if (data.length > 8) {
                                    // The bow flag is bit 3 of byte 8. For example, a byte 8 of
                                    // 0x18 (binary 00011000) sets both this flag and the
                                    // eight-electrode flag on bit 4 below; 0x08 sets only this
                                    // one.
                                    int versionType = (data[8] >> 3) & 0x01;
                                    isNotify = versionType == 0x01;
                                    QNLogUtils.log(new Object[]{"ScaleBleUtils", "wsp广播为：" + ConvertUtils.toHexString(data) + "," + "是否支持bow协议：" + isNotify});

                                } else {
                                    QNLogUtils.log(new Object[]{"ScaleBleUtils", "wsp秤广播异常，无法获取是否支持bow协议"});
                                }
                            }
                            device.supportBow = isNotify;
                            boolean isLocked = false;
                            broadcastType = ScaleBleUtils.getBroadcastType(result);
                            if (broadcastType == 131) {
                                byte[] data = result.scanRecord.manufacturerData.valueAt(0);
                                QNLogUtils.log(new Object[]{"ScaleBleUtils", "wsp广播为：" + ConvertUtils.toHexString(data)});
                                if (data.length > 8) {
                                    int isSupportElectrode = (data[8] >> 4) & 0x01;
                                    isLocked = isSupportElectrode == 0x01;
                                } else {
                                    QNLogUtils.log(new Object[]{"ScaleBleUtils", "wsp秤广播异常，无法获取是否支持八电极"});
                                }
                            }
                            device.eightElectrodes = isLocked;

                            //Get whether the broadcast supports device information reading
                            boolean isSupportDeviceInfo = false;
                            broadcastType = ScaleBleUtils.getBroadcastType(result);
                            if (broadcastType == 131) {
                                byte[] data = result.scanRecord.manufacturerData.valueAt(0);
                                // Device info support is bit 2 of byte 18, read only when the
                                // entry is longer than 18 bytes; shorter entries leave it false.
                                // For example, a byte 18 of 0x04 sets it.
                                if (data.length > 18) {
                                    int supportDeviceInfoType = (data[18] >> 2) & 0x01;
                                    QNLogUtils.log(new Object[]{"ScaleBleUtils", "wsp广播为：" + ConvertUtils.toHexString(data) + " 是否支持设备信息读取：" + supportDeviceInfoType});
                                    isSupportDeviceInfo = supportDeviceInfoType == 1;
                                } else {
                                    QNLogUtils.log(new Object[]{"ScaleBleUtils", "wsp秤广播异常，无法获取是否支持设备信息读取"});
                                }
                            }
                            device.supportDeviceInfo = isSupportDeviceInfo;

                            device.scaleCategory = 140;
                            device.U1 = true;
                            device.W1 = true;
                            break;
                        default:
                            // Fixed-model results reach this case because their broadcast type is
                            // not matched above, so they become category 100 with fixedModel set.
                            device.scaleCategory = 100;
                            device.U1 = scaleType == 130;
                            device.W1 = true;
                            device.fixedModel = BroadcastFilter.isFixedModelDevice(result);
                            device.f2 = scaleType == 127;
                            break;
                    }

                    //Height scale
                    if (!TextUtils.isEmpty(device.bluetoothName) && device.bluetoothName.equals("QN-HS")) {
                        device.scaleCategory = 160;
                        String pairPwd = "0000";
                        SparseArray<byte[]> hsSparseArray = result.scanRecord.manufacturerData;
                        if (hsSparseArray != null && hsSparseArray.size() > 0) {
                            byte[] value = hsSparseArray.valueAt(0);
                            if (value != null && value.length > 11) {
                                pairPwd = String.format("%02X%02X", value[0], value[1]);
                            }
                        }
                        device.modelId = pairPwd;
                        device.U1 = true;
                        device.W1 = false;
                    }
                }
                // Finds an earlier report of the same MAC in this scan; -1 means the device is
                // new.
                int index = -1;

                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).mac.equals(device.mac)) {
                        index = i;
                        break;
                    }
                }

                if (config == null) {
                    QNLogUtils.log(new Object[]{"DeviceReceiver", "mDeviceReceiver--mQNConfig==null"});
                    return;
                }

                //Broadcast device
                if (device.scaleCategory == 120 && !device.V1) {
                    QNBleBroadcastDevice broadcastDevice = new QNBleBroadcastDevice();
                    byte[] scanRecord = result.scanRecord.bytes;
                    //Get the broadcast data type
                    int type = ScaleBleUtils.getBroadcastType(result);

                    // Type 120 updates the device with false and type 121 with true; any other
                    // type skips the update.
                    if (type == 120) {
                        broadcastDevice.updateFromScanResult(result, false);
                    } else if (type == 121 || type == 124) {
                        broadcastDevice.updateFromScanResult(result, true);
                    }

                    // Weight and unit come from decoding the raw scan record for this broadcast
                    // type; when decoding returns null the device is still reported without them.
                    BaseBroadcastData bData = BaseBroadcastData.decode(scanRecord, type);
                    if (bData != null) {
                        boolean isChargeMeasureType = bData.chargeMeasureType;
                        int unit = 0;
                        // Broadcast unit codes 1 to 4 map to 0 to 3; any other code leaves the
                        // unit at 0.
                        switch (bData.unit) {
                            case 1:
                                unit = 0;
                                break;

                            case 2:
                                unit = 1;
                                break;

                            case 3:
                                unit = 2;
                                break;
                            case 4:
                                unit = 3;
                                break;

                        }
                        broadcastDevice.unit = unit;
                        QNConfig configTemp = DeviceConfig.SingletonHolder.instance.config;
                        if (configTemp == null) {
                            configTemp = new QNConfig();
                        }
                        configTemp.unit = unit;
                        // This sets the unit on the shared DeviceConfig.SingletonHolder.instance.config
                        // and keeps its other settings. A new QNConfig is used only when none is set.
                        DeviceConfig.SingletonHolder.instance.config = configTemp;
                        broadcastDevice.weight = bData.weight;
                        // Resistance and measure code are copied, and the reading marked complete,
                        // only when the broadcast says it is a charge measurement.
                        if (isChargeMeasureType) {
                            broadcastDevice.measureCode = bData.measureCode;
                            broadcastDevice.resistanceValue = bData.resistanceValue;
                            broadcastDevice.isComplete = true;
                        } else {
                            broadcastDevice.isComplete = false;
                        }
                    }
                    listener.onBroadcastDeviceFound(broadcastDevice);
                    //kitchen scale
                } else if (device.scaleCategory == 130 || device.scaleCategory == 170) {
                    boolean isNewDevice = device.scaleCategory == 170;
                    QNBleKitchenDevice kitchenDevice = new QNBleKitchenDevice();
                    kitchenDevice.newDevice = isNewDevice;
                    byte[] scanRecord = result.scanRecord.bytes;
                    kitchenDevice.mac = result.getMac();
                    kitchenDevice.modelId = ScaleBleUtils.getModeId(result);
                    kitchenDevice.name = ModelConfigStore.findModelByCode(kitchenDevice.modelId).model;
                    kitchenDevice.rssi = result.rssi;

                    if (!isNewDevice) {
                        //Get the broadcast data type
                        BaseBroadcastData bData = BaseBroadcastData.decode(scanRecord, 123);
                        if (bData != null) {
                            // Kitchen unit codes 1 to 4 map to 10 to 13; any other code gives 0.
                            switch (bData.unit) {
                                case 4:
                                    kitchenDevice.unit = 13;
                                    break;
                                case 1:
                                    kitchenDevice.unit = 10;
                                    break;
                                case 2:
                                    kitchenDevice.unit = 11;
                                    break;
                                case 3:
                                    kitchenDevice.unit = 12;
                                    break;
                                default:
                                    kitchenDevice.unit = 0;
                                    break;
                            }
                            kitchenDevice.weight = bData.weight;
                            kitchenDevice.V1 = bData.Z1;
                            kitchenDevice.U1 = bData.X1;
                            kitchenDevice.W1 = bData.a2;
                        }
                    }
                    listener.onKitchenDeviceFound(kitchenDevice);
                    return;
                }
                // A plain device is stored and reported only the first time its MAC appears in
                // this scan; later advertisements from it reach only the log line below.
                if (index == -1) {
                    if (index > -1) {
                        devices.set(index, device);
                    } else {
                        devices.add(device);
                    }
                    listener.onDeviceFound(device);
                }
                QNLogUtils.log(new Object[]{"DeviceReceiver", "扫描到的设备：" + device.mac + "--" + device.bluetoothName});
                break;
            default:
                break;
        }
    }

    /**
     * Asks the scan service to stop the scan with this SDK's id and cancels the pending timeout,
     * so a manual stop leaves no timeout to fire later. The list and flag are reset only when a
     * matching stop intent arrives.
     */
    public void stopScan() {
        BleScanService.stopScan(context, "qn-sdk-scan");
        handler.removeCallbacks(scanTimeoutTask);
    }

    /**
     * Advertising results are ignored; this receiver acts only on scan broadcasts.
     */
    @Override
    public void onAdvertiseSuccess() {

    }

    /**
     * Advertising failures are ignored for the same reason.
     */
    @Override
    public void onAdvertiseFailure() {

    }
}
