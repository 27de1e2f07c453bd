/*
 * Turns scale broadcasts into listener callbacks for a set of bound devices and one user.
 * onReceive drops the intent unless the devices map is non-empty and user is set, then switches on
 * the action, reads the device address extra and looks that address up in devices; an address with
 * no entry, or a null listener, means no callback, though some branches still log.
 * Connection-state and WSP user results become numbered onDeviceStateChanged codes, while bow
 * flag, serial string and user updates reach only a QNWspScaleDataListener. The fields are public
 * and read on every broadcast, so changing them changes routing for the next one.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.StringBuilderUtils;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.wsp.model.recieve.UserDefinedDeleteResult;
import com.qingniu.scale.wsp.model.recieve.UserDeleteResult;
import com.qingniu.scale.wsp.model.recieve.UserRegisterResult;
import com.qingniu.scale.wsp.model.recieve.UserVisitResult;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.listener.QNWspScaleDataListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ScaleEventReceiver extends BroadcastReceiver {
    /**
     * 设备
     */
    public Map<String, QNBleDevice> devices;

    /**
     * May be null, and every branch checks it; the plain interface receives only
     * onDeviceStateChanged, while the WSP subtype also gets flag, string and user callbacks.
     */
    public QNScaleDataListener listener;

    /**
     * 用户
     */
    public QNUser user;

    /**
     * A null device is tolerated despite the annotation: the map then starts empty and onReceive
     * ignores every broadcast until an entry is put into devices.
     */
    public ScaleEventReceiver(@NonNull QNBleDevice device, @NonNull QNUser user, QNScaleDataListener listener) {
        this.devices = new HashMap<>();
        if (device != null) {
            this.devices.put(device.mac, device);
        }
        this.user = user;
        this.listener = listener;
    }

    /**
     * 广播接收者
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Checks run in the order intent, devices, user, so with no devices a null user is never
        // logged.
        if (devices.isEmpty()) {
            QNLogUtils.log(new Object[]{"ScaleEventReceiver", "当前绑定的设备为null"});
            return;
        }
        if (this.user == null) {
            QNLogUtils.log(new Object[]{"ScaleEventReceiver", "当前绑定的用户为null"});
            return;
        }
        String action = intent.getAction();
        // An intent with no action fails here with NullPointerException; the switch on a null
        // String would throw anyway.
        Objects.requireNonNull(action);
        boolean isWspSuccess;
        switch (action) {
            case "com.qingniu.ble.BROADCAST_CONNECTION_STATE":
                // A missing extra defaults to 0, which no case matches, so nothing happens.
                // Example: state 22 arrives, the device at mac is bound and a listener is set, so
                // onDeviceStateChanged(device, 2) is called and the success line is logged.
                int connectState = intent.getIntExtra("com.qingniu.ble.EXTRA_CONNECTION_STATE", 0);
                String mac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                // Only 20, 21 and 22 are handled, mapping to 1, 3 and 2; any other state is
                // ignored without a log line.
                switch (connectState) {
                    case 20: // 设置wifi中
                        if (listener != null && devices.get(mac) != null) {
                            listener.onDeviceStateChanged(devices.get(mac), 1);
                        }
                        // Logged even when no listener or bound device received the change.
                        QNLogUtils.log(new Object[]{"ScaleEventReceiver", "蓝牙秤正在设置WIFI"});
                        break;
                    case 22: // 设置wifi成功
                        if (listener != null && devices.get(mac) != null) {
                            listener.onDeviceStateChanged(devices.get(mac), 2);
                        }
                        QNLogUtils.log(new Object[]{"ScaleEventReceiver", "蓝牙秤设置WIFI成功"});
                        break;
                    case 21: // 设置wifi失败
                        if (listener != null && devices.get(mac) != null) {
                            listener.onDeviceStateChanged(devices.get(mac), 3);
                        }
                        QNLogUtils.log(new Object[]{"ScaleEventReceiver", "蓝牙秤设置WIFI失败"});
                        break;
                    default:
                        break;
                }
                break;
            case "com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION":
                // Defaults to false when the extra is absent, and that false is passed on as a
                // real flag value.
                boolean isBowBand = intent.getBooleanExtra("com.qingniu.scale.constant.EXTRA_WSP_BOW_LOCATION", false);
                String addr = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(addr) != null) {
                    // A listener that is not a QNWspScaleDataListener gets nothing for this
                    // action.
                    if (listener instanceof QNWspScaleDataListener) {
                        ((QNWspScaleDataListener) listener).onFlagChanged(devices.get(addr), isBowBand);
                    }
                }
                break;
            case "com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_SN":
                // A missing serial extra yields null, which is forwarded to onStringReceived
                // unchanged.
                String sn = intent.getStringExtra("com.qingniu.scale.constant.EXTRA_GET_WSP_BOW_SN");
                String address = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(address) != null) {
                    if (listener instanceof QNWspScaleDataListener) {
                        ((QNWspScaleDataListener) listener).onStringReceived(devices.get(address), sn);
                    }
                }
                break;
            case "com.qingniu.scale.constant.BROADCAST_GET_USER_VISIT_DATA":   // WSP秤访问用户结果
                UserVisitResult userVisitResult = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_USER_VISIT_DATA");
                String visit = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (userVisitResult == null) {
                    QNLogUtils.log(new Object[]{"ScaleEventReceiver", "WSP秤访问用户结果: userVisitResult 对象为null"});
                    // Returning ends handling with no listener call and no result log; nothing
                    // follows the switch, so it acts like break.
                    return;
                }
                if (listener != null && devices.get(visit) != null) {
                    // Only result 1 counts as a successful visit (code 6); any other value gives
                    // code 7.
                    if (userVisitResult.result == 1) {
                        listener.onDeviceStateChanged(devices.get(visit), 6);
                    } else {
                        listener.onDeviceStateChanged(devices.get(visit), 7);
                    }
                }
                // Logged whether or not a listener was notified.
                QNLogUtils.log(new Object[]{"ScaleEventReceiver", StringBuilderUtils.startBuilder("WSP秤用户访问结果: ").append(userVisitResult.result).toString()});
                break;
            case "com.qingniu.scale.constant.BROADCAST_GET_USER_REGISTER_DATA":    // WSP秤注册用户结果
                String address1 = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                UserRegisterResult userRegisterResult = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_USER_REGISTER_DATA");
                if (userRegisterResult == null) {
                    QNLogUtils.log(new Object[]{"ScaleEventReceiver", "WSP秤注册用户结果: userRegisterResult对象为null"});
                    return;
                }
                if (listener != null && devices.get(address1) != null) {
                    // Success reports code 4 and failure code 5, both before the user callback
                    // below.
                    if (userRegisterResult.success) {
                        listener.onDeviceStateChanged(devices.get(address1), 4);
                    } else {
                        listener.onDeviceStateChanged(devices.get(address1), 5);
                    }

                    if (listener instanceof QNWspScaleDataListener) {
                        if (userRegisterResult.success && devices != null && user != null) {
                            // The index from the register result is written into the shared user
                            // object before onUserChanged, so the listener receives the user
                            // carrying that index; a failed registration leaves index untouched.
                            user.index = userRegisterResult.index;
                            ((QNWspScaleDataListener) listener).onUserChanged(devices.get(address1), user);
                        }
                    }
                }
                break;
            case "com.qingniu.scale.constant.BROADCAST_GET_USER_DELETE_DATA":  //WSP秤删除用户结果
                UserDeleteResult userDeleteResult = intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_USER_DELETE_DATA");
                String deleData = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                if (userDeleteResult == null) {
                    QNLogUtils.log(new Object[]{"ScaleEventReceiver", "WSP秤删除用户结果: UserDeleteResult 对象为null"});
                    return;
                }

                if (listener != null && devices.get(deleData) != null) {
                    // Result 1 reports code 8 and anything else code 9; the user-defined delete
                    // below reports the same two codes, so the listener cannot tell the two delete
                    // kinds apart by code.
                    if (userDeleteResult.result == 1) {
                        listener.onDeviceStateChanged(devices.get(deleData), 8);
                    } else {
                        listener.onDeviceStateChanged(devices.get(deleData), 9);
                    }
                }
                QNLogUtils.log(new Object[]{"ScaleEventReceiver", StringBuilderUtils.startBuilder("WSP秤删除用户结果: ").append(userDeleteResult.result).toString()});
                break;
            // 自定义删除
            case "com.qingniu.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA":
                String receiveMac = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");
                UserDefinedDeleteResult userDefinedDeleteResult =
                        intent.getParcelableExtra("com.qingniu.scale.constant.EXTRA_USER_DEFINED_DELETE_DATA");
                if (userDefinedDeleteResult == null) {
                    QNLogUtils.log(new Object[]{"ScaleEventReceiver", "WSP秤自定义删除用户结果: UserDefinedDeleteResult 对象为null"});
                    return;
                }

                if (listener != null && devices.get(receiveMac) != null) {
                    // Here success is a boolean rather than a numeric result, so true maps to 8
                    // and false to 9.
                    isWspSuccess = userDefinedDeleteResult.success;
                    if (isWspSuccess) {
                        listener.onDeviceStateChanged(devices.get(receiveMac), 8);
                    } else {
                        listener.onDeviceStateChanged(devices.get(receiveMac), 9);
                    }
                }
                QNLogUtils.log(new Object[]{"ScaleEventReceiver", StringBuilderUtils.startBuilder("WSP秤自定义删除用户结果: ").append(userDefinedDeleteResult.success).toString()});
                break;
            case "com.qingniu.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE"://同步用户信息是否成功的回调
                String macAddress = intent.getStringExtra("com.qingniu.ble.EXTRA_DEVICE_ADDRESS");

                if (listener != null && devices.get(macAddress) != null) {
                    // Read only when a listener and bound device exist; an absent extra defaults
                    // to false and is reported as failure code 11, with success being 10.
                    boolean result = intent.getBooleanExtra("com.qingniu.scale.constant.EXTRA_ON_SYNC_USER_RESULT", false);
                    if (result) {
                        listener.onDeviceStateChanged(devices.get(macAddress), 10);
                    } else {
                        listener.onDeviceStateChanged(devices.get(macAddress), 11);
                    }
                }
                // Actions matching no case fall out of the switch silently.
                break;
        }

    }
}
