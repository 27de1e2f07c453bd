/*
 * When run, clears the api's connected device, sets the shared static check status to OK and
 * reports that code and message to the callback; disconnectDevice runs it directly, on the calling
 * thread.
 */
package com.qn.device.out;

import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;

/**
 * 清除已连接设备并回调成功状态
 */
public class InitCallbackRunnable implements Runnable {
    public final QNBleApi api;
    public final QNResultCallback callback;

    public InitCallbackRunnable(QNBleApi api, QNResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void run() {
        api.connectedDevice = null;
        QNBleApi.checkStatus = CheckStatus.OK;
        callback.onResult(QNBleApi.checkStatus.getCode(), QNBleApi.checkStatus.getMsg());
    }
}
