package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNUser;

/**
 * WSP秤 "数据"监听器
 */
public interface QNWspScaleDataListener extends QNScaleDataListener {
    /**
     * 设备返回字符串数据
     *
     * @param device 设备
     * @param data 数据
     */
    void onStringReceived(QNBleDevice device, String data);

    /**
     * 标志改变时回调
     *
     * @param device 设备
     * @param flag   标志
     */
    void onFlagChanged(QNBleDevice device, boolean flag);

    /**
     * 设备用户改变时回调
     *
     * @param device 设备
     * @param user   用户数据
     */
    void onUserChanged(QNBleDevice device, QNUser user);
}
