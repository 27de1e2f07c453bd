/*
 * Advertise status callback whose two hooks each throw a NullPointerException as soon as they are
 * called, because requireNonNull is given null.
 */
package com.qn.device.out;

import com.qingniu.scale.decoder.AdvertiseStatusCallback;

import java.util.Objects;

/**
 * 调用即抛出异常的广播状态回调
 */
public class UnsupportedAdvertiseStatusCallback implements AdvertiseStatusCallback {
    @Override
    public void onAdvertiseSuccess() {
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public void onAdvertiseFailure() {
        Objects.requireNonNull(null);
        throw null;
    }
}
