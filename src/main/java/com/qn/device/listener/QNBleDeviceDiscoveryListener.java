package com.qn.device.listener;

import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;

/**
 * 设备扫描监听器，回调扫描状态以及发现的设备和离线广播设备。
 */
public interface QNBleDeviceDiscoveryListener {
    /**
     * 开始扫描
     */
    void onStartScan();

    /**
     * 停止扫描
     */
    void onStopScan();

    /**
     * 发现设备
     */
    void onDeviceFound(QNBleDevice device);

    /**
     * 发现厨房设备
     */
    void onKitchenDeviceFound(QNBleKitchenDevice device);

    /**
     * 发现离线广播设备
     */
    void onBroadcastDeviceFound(QNBleBroadcastDevice device);

    /**
     * 扫描失败
     */
    void onScanFail(int errorCode);
}
