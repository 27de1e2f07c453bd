/*
 * Advertise status callback whose success and failure hooks both do nothing; QNBleApi's
 * constructor accepts one.
 */
package com.qn.device.out;

import com.qingniu.scale.decoder.AdvertiseStatusCallback;

/**
 * 广播状态回调的空实现
 */
public class NoOpAdvertiseStatusCallback implements AdvertiseStatusCallback {
    @Override
    public void onAdvertiseSuccess() {
    }

    @Override
    public void onAdvertiseFailure() {
    }
}
