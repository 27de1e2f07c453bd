package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleStoreData;

import java.util.List;

/**
 * 秤"数据"监听器
 */
public interface QNScaleDataListener {
    /**
     * 设备状态改变时回调
     *
     * @param device 设备
     * @param state  返回状态
     */
    void onDeviceStateChanged(QNBleDevice device, int state);

    /**
     * 设备测量状态改变时回调
     *
     * @param device 设备
     * @param status 返回测量状态
     */
    void onMeasureStatusChanged(QNBleDevice device, int status);

    /**
     * Called when an error code is reported for this device. Only the integer is passed; unlike
     * QNResultCallback there is no message string alongside it.
     */
    void onErrorCode(QNBleDevice device, int errorCode);

    /**
     * 返回离线数据
     *
     * @param device 设备
     * @param list   离线数据列表
     */
    void onStoreDataReceived(QNBleDevice device, List<QNScaleStoreData> list);

    /**
     * 设备测量完成后回调
     *
     * @param device 设备
     * @param data   测量结果
     */
    void onScaleDataReceived(QNBleDevice device, QNScaleData data);

    /**
     * 设备实时测量时回调
     *
     * @param device 设备
     * @param weight 当前重量
     */
    void onWeightChanged(QNBleDevice device, double weight);

    /**
     * Called with the scale's battery level; a listener that doesn't override it ignores it.
     *
     * @param device 设备
     * @param level  电量
     */
    default void onBatteryLevel(QNBleDevice device, int level) {
    }
}
