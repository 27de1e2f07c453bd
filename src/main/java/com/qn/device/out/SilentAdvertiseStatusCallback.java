/*
 * Advertise status callback that ignores both success and failure reports, so neither has any
 * effect.
 */
package com.qn.device.out;

import com.qingniu.scale.decoder.AdvertiseStatusCallback;

/**
 * 广播状态回调的空实现
 */
public class SilentAdvertiseStatusCallback implements AdvertiseStatusCallback {
    @Override
    public void onAdvertiseSuccess() {
    }

    @Override
    public void onAdvertiseFailure() {
    }
}
