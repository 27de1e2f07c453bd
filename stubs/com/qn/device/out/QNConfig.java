// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.out;

/** The scan settings: how long a scan runs (ms, 0 = until stopped) and the weight unit shown. */
public class QNConfig {
    public int scanOutTime;
    public int unit;
}
