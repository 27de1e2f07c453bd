// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.constant;

/** The SDK's constants. */
public final class BleConst {
    /** The model ids of the SEB scales, which the app doesn't report; the vendor's list isn't served here, so none. */
    public static final String[] SEB_MODEL_IDS = {};

    private BleConst() {}
}
