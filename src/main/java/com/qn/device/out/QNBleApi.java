/*
 * Entry point of the scale SDK, kept as a lazily created singleton built on the application
 * context. Setup runs in order: initFromFile, usually through InitTask, decrypts a config file,
 * loads its app id, package list and model table into ModelConfigStore, may fetch a newer file
 * from a server and re-read it, and ends in verifyAppId, which sets the static initialized flag
 * and checkStatus. connectDevice needs that flag, stops the scan and registers the chosen device
 * and user with the data receivers; disconnectDevice undoes this. Results go out through
 * QNResultCallback and the shared static checkStatus.
 */
package com.qn.device.out;

import app.StringBuilderUtils;
import app.device.DeviceConfig;
import app.device.receiver.BleEventReceiver;
import app.device.receiver.BluetoothStateReceiver;
import app.device.receiver.ScanReceiver;
import app.scale.util.ConfigPrefs;
import app.scale.util.HttpUtils;
import app.scale.util.ModelConfigStore;
import app.scale.util.SdkFileUtil;
import app.scale.util.WeakTargetTask;
import text.ErrorMessageFormatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kitnew.ble.utils.EncryptUtils;
import com.qingniu.qnble.scanner.ScanConfig;
import com.qingniu.qnble.scanner.ScanConfigManager;
import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNResultCallback;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 蓝牙秤SDK入口（单例）。
 */
public class QNBleApi implements QNUnit {
    /**
     * Set to true only by verifyAppId when the check passes; connectDevice refuses to work while
     * it is false.
     */
    public static boolean initialized = false;
    /**
     * Last status set by any method, shared by every instance and by InitCallbackRunnable; it
     * starts as not initialised until verifyAppId or another call sets it.
     */
    public static CheckStatus checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
    public Context context;
    public String appId;
    public QNUser user;
    public WeakContextHandler handler;
    public BluetoothStateReceiver bleStateHelper;

    /**
     * Allowed package names split from the config file; when empty, verifyAppId accepts any
     * package.
     */
    public List<String> packageNames = new ArrayList<>();
    /**
     * Read by InitTask as the callback for initFromFile and set back to null once the task
     * finishes.
     */
    public QNResultCallback resultCallback;
    public BleEventReceiver bleReceiverHelper;
    public ScanReceiver scanReceiver;
    /**
     * Like helper, may be null; connectDevice and disconnectDevice update its device map and user
     * only when it is set.
     */
    public ScaleEventReceiver cacheHolder;
    public ScaleDataReceiver helper;
    public QNBleDeviceDiscoveryListener discoveryListener;
    public ConfigPrefs prefsHelper;
    /**
     * The device chosen in connectDevice; cleared by disconnectDevice through
     * InitCallbackRunnable.
     */
    public QNBleDevice connectedDevice;

    @SuppressLint("StaticFieldLeak")
    public static class InstanceHolder {
        public static QNBleApi instance;
    }
    /**
     * Only the first call's context is used to build the instance; later calls return that same
     * instance and ignore the argument apart from calling getApplicationContext on it.
     */
    public static QNBleApi getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new QNBleApi(applicationContext, null);
        }
        return InstanceHolder.instance;
    }

    /**
     * Keeps only the application context, creates the handler on it, shares the ConfigPrefs
     * singleton (creating it on first use) and resets the global device config.
     */
    public QNBleApi(Context context, NoOpAdvertiseStatusCallback callback) {
        new ArrayList<>();
        this.context = context.getApplicationContext();
        this.handler = new WeakContextHandler(context.getApplicationContext());
        Context applicationContext = context.getApplicationContext();
        if (ConfigPrefs.instance == null) {
            ConfigPrefs.instance = new ConfigPrefs(applicationContext.getApplicationContext());
        }
        this.prefsHelper = ConfigPrefs.instance;
        // Each construction replaces DeviceConfig's config with a fresh default QNConfig.
        DeviceConfig.SingletonHolder.instance.config = new QNConfig();
    }

    /**
     * Checks BLE support, then that Bluetooth is on, then location permission; the first failure
     * records its status, reports it and returns false. On success the callback is not called, and
     * a disabled location service is only logged, since scans may then find nothing, and still
     * returns true.
     */
    public final boolean checkBle(@NonNull QNResultCallback callback) {
        if (!BleUtils.isSupportBle(context)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6", "checkBle--不支持蓝牙BLE"});
            return false;
        }
        if (!BleUtils.isBluetoothOpen(context)) {
            checkStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6", "checkBle--没有开启蓝牙"});
            return false;
        }
        if (!BleUtils.hasLocationPermission(context)) {
            checkStatus = CheckStatus.ERROR_LOCATION_PERMISSION;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6", "checkBle--没有定位权限"});
            return false;
        }
        if (!BleUtils.isLocationEnabled(context)) {
            QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6", "checkBle--没有开启定位功能，可能导致扫描不到设备"});
        }
        return true;
    }

    public final void verifyAppId(QNResultCallback callback) {
        CheckStatus status;
        String str = this.appId;
        // Dropped first, so a failed check leaves the SDK unusable even after an earlier success.
        initialized = false;
        // Compared case-sensitively with the app id that initFromFile stored in ModelConfigStore;
        // a null appId fails.
        if (str == null || !str.equals(ModelConfigStore.appId)) {
            status = CheckStatus.ERROR_INVALIDATE_APP_ID;
        } else if (this.packageNames.isEmpty()) {
            status = CheckStatus.OK;
        } else {
            String packageName = this.context.getPackageName();
            // The first exact match ends the loop with OK; running out of names gives
            // ERROR_PACKAGE_NAME. Example: list ["a.b", "c.d"] and package "c.d" match on the
            // second entry.
            Iterator<String> it = this.packageNames.iterator();
            while (true) {
                if (!it.hasNext()) {
                    status = CheckStatus.ERROR_PACKAGE_NAME;
                    break;
                } else if (it.next().equals(packageName)) {
                    status = CheckStatus.OK;
                    break;
                }
            }
        }
        checkStatus = status;
        if (status.equals(CheckStatus.OK)) {
            // A passing check installs a default-built ScanConfig in the shared ScanConfigManager
            // before the SDK is marked initialised.
            ScanConfig scanConfig = new ScanConfig.ScanConfigBuilder().build();
            ScanConfigManager scanConfigManager = ScanConfigManager.Holder.instance;
            scanConfigManager.scanConfig = scanConfig;
            initialized = true;
            // callback may be null here; the status is still stored in checkStatus.
            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
        } else {
            initialized = false;
            if (callback != null) {
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            }
            checkStatus.getMsg();
        }
        int logLevel = QNLogUtils.logLevel;
    }

    public final void initFromFile(@NonNull String filePath, boolean fromServer, QNResultCallback callback) {
        Context context = this.context;
        boolean assetExists;
        // An asset URI counts as present only if the asset can be opened; the stream is closed at
        // once and any failure counts as missing, so the string is then tested as a plain File
        // path.
        if (filePath != null && filePath.startsWith("file:///android_asset/")) {
            String assetName = filePath.replace("file:///android_asset/", "");
            try {
                InputStream stream = context.getAssets().open(assetName);
                if (stream != null) {
                    stream.close();
                }
                assetExists = true;
            } catch (Exception e) {
                e.printStackTrace();
                assetExists = false;
            }
        } else {
            assetExists = false;
        }
        boolean fileExists;
        if (!assetExists) {
            File file = new File(filePath);
            fileExists = file.exists() && file.canRead();
        } else {
            fileExists = true;
        }
        // A missing or unreadable file skips all parsing and ends in the ERROR_FIRST_DATA_FILE_URI
        // report at the bottom.
        if (!fileExists) {
            int logLevel = QNLogUtils.logLevel;
        } else {
            FileData fileData = null;
            String content;
            try {
                // Reads from the same kind of source the existence check used; a read error leaves
                // content null.
                content = filePath != null && filePath.startsWith("file:///android_asset/")
                        ? SdkFileUtil.readAssetFile(context, filePath.replace("file:///android_asset/", ""))
                        : SdkFileUtil.readFile(new File(filePath));
            } catch (Exception e) {
                e.printStackTrace();
                QNLogUtils.log(new Object[]{StringBuilderUtils.startBuilder("同步读取文件数据异常：")
                        .append(e.getLocalizedMessage()).toString()});
                content = null;
            }
            // Newlines are removed and the text is trimmed before decrypting; null or empty text
            // also ends in ERROR_FIRST_DATA_FILE_URI.
            String text = content == null ? null : content.replaceAll("\\n", "").trim();
            int logLevel = QNLogUtils.logLevel;
            if (text != null && !text.isEmpty()) {
                String decrypted = EncryptUtils.decrypt(text);
                try {
                    // Any exception while parsing leaves fileData null. This includes a file with
                    // no models array, because length() is then called on null inside this try.
                    JSONObject json = new JSONObject(decrypted);
                    FileData parsed = new FileData();
                    parsed.appId = json.optString("app_id");
                    parsed.serverType = json.optInt("server_type");
                    parsed.packageNameArray = json.optString("package_name_array");
                    parsed.connectOther = json.optInt("connect_other");
                    parsed.defaultModel = json.optString("default_model");
                    parsed.defaultMethod = json.optInt("default_method");
                    parsed.defaultIndexFlag = json.optLong("default_index_flag");
                    parsed.defaultAddedFlag = json.optInt("default_added_flag");
                    parsed.updateTimeStamp = json.optLong("update_time_stamp");
                    // physique_flag is set only when the key exists, so FileData keeps its own
                    // default otherwise.
                    if (json.has("physique_flag")) {
                        parsed.physiqueFlag = json.optInt("physique_flag");
                    }
                    JSONArray modelArray = json.optJSONArray("models");
                    ArrayList<FileData.ModelsBean> models = new ArrayList<>();
                    for (int i = 0; i < modelArray.length(); i++) {
                        FileData.ModelsBean bean = new FileData.ModelsBean();
                        JSONObject modelJson = modelArray.optJSONObject(i);
                        bean.model = modelJson.optString("model");
                        bean.method = modelJson.optInt("method");
                        bean.internalModel = modelJson.optString("internal_model");
                        bean.bodyIndexFlag = modelJson.optLong("body_index_flag");
                        bean.addedIndexFlag = modelJson.optInt("added_index_flag");
                        models.add(bean);
                    }
                    parsed.models = models;
                    fileData = parsed;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CheckStatus status;
                // Parsing failed: the decrypted text is logged and ERROR_INIT_FILE is reported.
                if (fileData == null) {
                    QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6",
                            ErrorMessageFormatter.format("decodeFileData--解析出来的数据异常：", decrypted)});
                    status = CheckStatus.ERROR_INIT_FILE;
                } else {
                    fileData.toString();
                    int level = QNLogUtils.logLevel;
                    // 服务器下发的配置比当前旧或appId不一致时，沿用当前配置校验
                    if (fromServer && (ModelConfigStore.lastSyncTime > fileData.updateTimeStamp
                            || !ModelConfigStore.appId.equals(fileData.appId))) {
                        // Example: stored lastSyncTime 2000 and file updateTimeStamp 1500 means
                        // the server file is older, so it is skipped and verifyAppId checks again
                        // against the config already stored.
                        verifyAppId(callback);
                        return;
                    }
                    // A mismatch here reports ERROR_INVALIDATE_APP_ID without changing any stored
                    // config; this comparison ignores case.
                    if (!appId.equalsIgnoreCase(fileData.appId)) {
                        status = CheckStatus.ERROR_INVALIDATE_APP_ID;
                    } else {
                        // An empty package list passes; otherwise the comma-joined text must
                        // contain the package name as a substring. Failure gives
                        // ERROR_PACKAGE_NAME with the store left as it was.
                        if (TextUtils.isEmpty(fileData.packageNameArray)
                                || fileData.packageNameArray.contains(this.context.getPackageName())) {
                            String previousAppId = ModelConfigStore.appId;
                            // From here the shared static config in ModelConfigStore is
                            // overwritten with this file's values.
                            ModelConfigStore.appId = fileData.appId;
                            ModelConfigStore.connectOther = fileData.connectOther;
                            ModelConfigStore.deviceName = fileData.defaultModel;
                            ModelConfigStore.modelType = fileData.defaultMethod;
                            ModelConfigStore.updateTime = fileData.defaultIndexFlag;
                            ModelConfigStore.flagValue = fileData.defaultAddedFlag;
                            ModelConfigStore.lastSyncTime = fileData.updateTimeStamp;
                            // The stored model list is cast to ArrayList, emptied and refilled, so
                            // no model from an earlier file remains.
                            ArrayList<FileData.ModelsBean> storedModels =
                                    (ArrayList<FileData.ModelsBean>) ModelConfigStore.models;
                            storedModels.clear();
                            List<FileData.ModelsBean> fileModels = fileData.models;
                            if (fileModels != null && !fileModels.isEmpty()) {
                                storedModels.addAll(fileData.models);
                            }
                            // Only a local load (fromServer false) of a file with serverType 0
                            // asks the server. Reloads of the fetched file pass fromServer true
                            // and never ask again, which ends the recursion.
                            boolean needUpdate = fileData.serverType == 0 && !fromServer;
                            // Rebuilt from the comma split that verifyAppId matches exactly.
                            // Example: "a.b,c.d" gives ["a.b", "c.d"]; spaces around names are
                            // kept.
                            packageNames.clear();
                            if (!TextUtils.isEmpty(fileData.packageNameArray)) {
                                packageNames.addAll(Arrays.asList(fileData.packageNameArray.split(",")));
                            }
                            // The result from this file is reported before any server request, so
                            // the callback can receive further results from the steps below.
                            verifyAppId(callback);
                            if (needUpdate) {
                                String currentAppId = appId;
                                // 距上次请求服务器不足30分钟时不再请求
                                if (System.currentTimeMillis() - prefsHelper.prefs.getLong(currentAppId, 0L) >= 1800000L) {
                                    try {
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("business_app_id", currentAppId);
                                        params.put("current_sdk_version", "0.1.0");
                                        String response = HttpUtils.post("https://sdk.vendor.example//open_api/sdk/init", params);
                                        // The response is decrypted only to read its code; the raw
                                        // encrypted response is what gets saved and re-read.
                                        String decoded = EncryptUtils.decrypt(response);
                                        String code = new JSONObject(decoded).getString("code");
                                        // Code 50000 reports an invalid app id and stops; nothing
                                        // is saved and the request time is not recorded.
                                        if (code.equalsIgnoreCase("50000")) {
                                            callback.onResult((QNBleApi.checkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID).getCode(),
                                                    QNBleApi.checkStatus.getMsg());
                                            return;
                                        }
                                        // Code 20001 is thrown into the catch below, like any
                                        // other failure.
                                        if (code.equalsIgnoreCase("20001")) {
                                            QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6",
                                                    "请求服务器数据时，服务器提示频繁"});
                                            throw new Exception("请求服务器数据时，服务器提示频繁");
                                        }
                                        // The request time is recorded only after a usable
                                        // response, and commit writes it before the file is saved.
                                        ConfigPrefs prefs = prefsHelper;
                                        long now = System.currentTimeMillis();
                                        SharedPreferences.Editor editor = prefs.prefs.edit();
                                        editor.putLong(currentAppId, now);
                                        editor.commit();
                                        // A failed write is thrown into the catch below.
                                        if (!SdkFileUtil.writeSdkFile(this.context, response)) {
                                            QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6",
                                                    "写文件到本地时出错"});
                                            throw new Exception("写文件到本地时出错");
                                        }
                                        // Re-reads the saved response as server data; the
                                        // timestamp and app id check above decides whether it
                                        // replaces the current config.
                                        initFromFile(SdkFileUtil.getSdkFilePath(this.context), true, callback);
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6",
                                                StringBuilderUtils.startBuilder("请求异常").append(e.getLocalizedMessage())
                                                        .toString()});
                                        // After a failure, verifyAppId runs alone when there is no
                                        // readable saved file; when there is one, control falls
                                        // through to re-read that earlier server file.
                                        File configFile = new File(SdkFileUtil.getSdkFilePath(this.context));
                                        if (!(configFile.exists() && configFile.canRead())) {
                                            e.toString();
                                            int errorLevel = QNLogUtils.logLevel;
                                            verifyAppId(callback);
                                            return;
                                        }
                                    }
                                }
                                // Reached when the request was throttled or failed with a saved
                                // file present; if that file is missing, the recursive call
                                // reports ERROR_FIRST_DATA_FILE_URI.
                                initFromFile(SdkFileUtil.getSdkFilePath(this.context), true, callback);
                            }
                            return;
                        }
                        status = CheckStatus.ERROR_PACKAGE_NAME;
                    }
                }
                // Reports the app id or package name error chosen above, or ERROR_INIT_FILE.
                QNBleApi.checkStatus = status;
                callback.onResult(status.getCode(), QNBleApi.checkStatus.getMsg());
                return;
            }
        }
        // Reached when the file is missing or unreadable, or when its text is empty.
        callback.onResult((QNBleApi.checkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI).getCode(),
                QNBleApi.checkStatus.getMsg());
    }

    /**
     * Each call replaces the scan receiver. The previous one is unregistered first so scan events
     * are not delivered twice, and errors while unregistering are only printed.
     */
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        if (scanReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(scanReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        discoveryListener = listener;
        // The new receiver gets the listener, which may be null, plus the weak-context handler,
        // and listens on the local broadcast manager for the device-appear, start, stop and fail
        // actions.
        scanReceiver = new ScanReceiver(listener, handler, context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_device_appear");
        filter.addAction("action_start_scan");
        filter.addAction("action_stop_scan");
        filter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(context).registerReceiver(scanReceiver, filter);
        QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6",
                "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功"});
    }

    /**
     * Selects device as the measured scale for user: the data receivers now take its broadcasts
     * and their readings are worked out for user. Stops the scan first, as a scale is only read
     * while no scan runs.
     */
    public void connectDevice(QNBleDevice device, QNUser user, QNResultCallback callback) {
        // Checked in order: initialisation first, then device, mac and user. A failure changes
        // nothing but checkStatus.
        if (!initialized) {
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
        } else if (device == null || device.mac == null || user == null) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
        } else {
            // scanReceiver is null until a discovery listener has been set, and then there is no
            // scan to stop.
            if (scanReceiver != null) {
                scanReceiver.stopScan();
            }
            connectedDevice = device;
            this.user = user;
            if (helper != null) {
                // Entries are keyed by mac, so connecting the same mac again replaces the earlier
                // device, and both receivers get the same user.
                helper.devices.put(device.mac, device);
                helper.user = user;
            }
            if (cacheHolder != null) {
                cacheHolder.devices.put(device.mac, device);
                cacheHolder.user = user;
            }
            checkStatus = CheckStatus.OK;
            QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6", "connectDevice--" + device.mac});
        }
        // A null callback skips the report, but the status is still stored.
        if (callback != null) {
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        }
    }

    /**
     * Ends the session with the scale of this mac: its broadcasts are no longer taken and it is no
     * longer the connected device.
     */
    public void disconnectDevice(String mac, QNResultCallback callback) {
        // Unlike connectDevice, callback must be non-null here, since it is called directly.
        if (mac == null || mac.isEmpty()) {
            checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        // Removing a mac that was never registered leaves the maps unchanged.
        if (helper != null) {
            helper.devices.remove(mac);
        }
        if (cacheHolder != null) {
            cacheHolder.devices.remove(mac);
        }
        // user is cleared only when mac matches the connected device.
        if (connectedDevice != null && mac.equals(connectedDevice.mac)) {
            connectedDevice = null;
            user = null;
        }
        QNLogUtils.log(new Object[]{"QNBleApi-qnsdkX-2.5.6", "disconnectDevice--" + mac});
        // Runs synchronously: it sets connectedDevice to null whatever mac was given, sets
        // checkStatus to OK and reports it.
        new InitCallbackRunnable(this, callback).run();
    }

    /**
     * Background job that holds the api as its target and runs initFromFile on the first path as a
     * local (fromServer false) file.
     */
    public static class InitTask extends WeakTargetTask<String, Void, Void, QNBleApi> {
        @Override
        public Void runInBackground(QNBleApi api, String... paths) {
            String path = paths[0];
            // An empty path or a missing resultCallback is only logged, so no callback hears about
            // it.
            if (!TextUtils.isEmpty(path)) {
                QNResultCallback callback = api.resultCallback;
                if (callback != null) {
                    api.initFromFile(paths[0], false, callback);
                    return null;
                }
            }
            QNLogUtils.log(new Object[]{"QNAsyncTask", ErrorMessageFormatter.format("doInBackground中数据异常:", path)});
            return null;
        }

        @Override
        public void onTargetPostExecute(QNBleApi api, Void result) {
            // Cleared after the run, so each stored callback serves one initialisation.
            api.resultCallback = null;
        }

        public InitTask(QNBleApi api) {
            super(api);
        }

        @Override
        public void onTargetPreExecute(QNBleApi api) {
        }
    }

    /**
     * Handler that holds its context only through a WeakReference, so the handler alone does not
     * keep the context alive; it is passed to ScanReceiver.
     */
    public static class WeakContextHandler extends Handler {
        public final WeakReference<Context> contextRef;
        public WeakContextHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }
        @Override
        public void handleMessage(Message message) {
            Context context = this.contextRef.get();
        }
    }
}
