// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.decoder;

/** Told by the SDK's advertisement decoder whether advertising a scale's status succeeded or failed. */
public interface AdvertiseStatusCallback {
    void onAdvertiseSuccess();

    void onAdvertiseFailure();
}
