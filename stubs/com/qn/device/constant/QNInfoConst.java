// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.constant;

import java.util.Arrays;
import java.util.List;

/** The SDK's constants. */
public final class QNInfoConst {
    /** The names that the SDK's own scales advertise. */
    public static final List<String> DEVICE_NAMES = Arrays.asList("QN-Scale", "QN-HS");

    private QNInfoConst() {}
}
