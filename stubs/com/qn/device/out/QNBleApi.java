// A stand-in for the QN scale SDK's device API (com.qn.device.out.QNBleApi, Qingniu), which no repository serves here.
// The vendor's config decryption, its init server and its BLE protocol decoders are not part of it: the SDK's config
// file cannot be read here, so initialisation reports a failure code, the SDK stays uninitialised, scans find no
// scale and the other calls report 'not initialised' / failure codes as the app expects.
package com.qn.device.out;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.device.DeviceConfig;
import app.device.receiver.BleEventReceiver;
import app.device.receiver.BluetoothStateReceiver;
import app.device.receiver.ScanReceiver;
import app.scale.util.SdkFileUtil;
import app.scale.util.WeakTargetTask;

import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNResultCallback;

import java.io.File;

/** The SDK's entry point (one per process): the scale scan, the selected scale and the receivers of its events. */
public class QNBleApi implements QNUnit {
    private static final String TAG = "QNBleApi";
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /** True once the SDK's config was accepted; never set by this stand-in, as the config cannot be read here. */
    public static boolean initialized = false;
    /** The result of the last call, reported to the callbacks. */
    public static CheckStatus checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    public Context context;
    public String appId;
    public QNUser user;
    public Handler handler;
    public BluetoothStateReceiver bleStateHelper;
    public QNResultCallback resultCallback;
    public BleEventReceiver bleReceiverHelper;
    public ScanReceiver scanReceiver;
    public ScaleEventReceiver cacheHolder;
    public ScaleDataReceiver helper;
    public QNBleDeviceDiscoveryListener discoveryListener;
    public QNBleDevice connectedDevice;

    private static QNBleApi instance;

    /** Creates the instance on the first call (keeping only the application context) and returns it after. */
    public static synchronized QNBleApi getInstance(Context context) {
        if (instance == null) {
            instance = new QNBleApi(context.getApplicationContext());
        }
        return instance;
    }

    private QNBleApi(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        DeviceConfig.SingletonHolder.instance.config = new QNConfig();
    }

    /** Checks BLE support, Bluetooth on and the location permission; the first failure is reported to callback. */
    public final boolean checkBle(QNResultCallback callback) {
        CheckStatus failure = null;
        if (!BleUtils.isSupportBle(context)) {
            failure = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
        } else if (!BleUtils.isBluetoothOpen(context)) {
            failure = CheckStatus.ERROR_BLUETOOTH_CLOSED;
        } else if (!BleUtils.hasLocationPermission(context)) {
            failure = CheckStatus.ERROR_LOCATION_PERMISSION;
        }
        if (failure != null) {
            checkStatus = failure;
            callback.onResult(failure.getCode(), failure.getMsg());
            QNLogUtils.log(TAG, "checkBle--" + failure.getMsg());
            return false;
        }
        if (!BleUtils.isLocationEnabled(context)) {
            QNLogUtils.log(TAG, "checkBle--location services are off, scales may not be found");
        }
        return true;
    }

    /** Sets the listener of the scan; a new scan receiver replaces the earlier one. */
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        if (scanReceiver != null) {
            broadcasts.unregisterReceiver(scanReceiver);
        }
        discoveryListener = listener;
        scanReceiver = new ScanReceiver(listener, handler, context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ScanReceiver.ACTION_DEVICE_APPEAR);
        filter.addAction(ScanReceiver.ACTION_START_SCAN);
        filter.addAction(ScanReceiver.ACTION_STOP_SCAN);
        filter.addAction(ScanReceiver.ACTION_SCAN_FAIL);
        broadcasts.registerReceiver(scanReceiver, filter);
    }

    /** Selects device as the scale measured for user; its readings then reach the data receivers. */
    public void connectDevice(QNBleDevice device, QNUser user, QNResultCallback callback) {
        if (!initialized) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
        } else if (device == null || device.mac == null || user == null) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
        } else {
            if (scanReceiver != null) {
                scanReceiver.stopScan();
            }
            connectedDevice = device;
            this.user = user;
            if (helper != null) {
                helper.devices.put(device.mac, device);
                helper.user = user;
            }
            if (cacheHolder != null) {
                cacheHolder.devices.put(device.mac, device);
                cacheHolder.user = user;
            }
            checkStatus = CheckStatus.OK;
        }
        if (callback != null) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
    }

    /** Ends the session with the scale of this mac. */
    public void disconnectDevice(String mac, QNResultCallback callback) {
        if (mac == null || mac.isEmpty()) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
        } else {
            if (connectedDevice != null && mac.equalsIgnoreCase(connectedDevice.mac)) {
                connectedDevice = null;
            }
            if (helper != null) {
                helper.devices.remove(mac);
            }
            if (cacheHolder != null) {
                cacheHolder.devices.remove(mac);
            }
            checkStatus = CheckStatus.OK;
        }
        if (callback != null) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
    }

    /**
     * Loads the SDK's config file (an asset URI or a file path, params[0]) and reports the result to the api's
     * resultCallback once, then clears it. The file's content is encrypted for the vendor's SDK, which is not served
     * here: a missing file gives ERROR_FIRST_DATA_FILE_URI, an existing one ERROR_INIT_FILE; the SDK stays
     * uninitialised.
     */
    public static class InitTask extends WeakTargetTask<String, Void, CheckStatus, QNBleApi> {
        public InitTask(QNBleApi api) {
            super(api);
        }

        @Override
        public CheckStatus runInBackground(QNBleApi api, String... params) {
            String path = params.length > 0 ? params[0] : null;
            boolean readable;
            if (path == null || path.isEmpty()) {
                readable = false;
            } else if (path.startsWith(ASSET_PREFIX)) {
                readable = SdkFileUtil.readAssetFile(api.context, path.substring(ASSET_PREFIX.length())) != null;
            } else {
                File file = new File(path);
                readable = file.exists() && file.canRead();
            }
            return readable ? CheckStatus.ERROR_INIT_FILE : CheckStatus.ERROR_FIRST_DATA_FILE_URI;
        }

        @Override
        public void onTargetPreExecute(QNBleApi api) {
        }

        @Override
        public void onTargetPostExecute(QNBleApi api, CheckStatus status) {
            initialized = false;
            checkStatus = status != null ? status : CheckStatus.ERROR_INIT_FILE;
            QNLogUtils.log(TAG, "initSdk--" + checkStatus.getMsg());
            QNResultCallback callback = api.resultCallback;
            api.resultCallback = null;
            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
        }
    }
}
