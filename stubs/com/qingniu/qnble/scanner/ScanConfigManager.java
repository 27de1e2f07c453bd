// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.qnble.scanner;

/** Holds the scan settings that the SDK's scan uses (one per process). */
public class ScanConfigManager {
    public ScanConfig scanConfig;

    public static class Holder {
        public static final ScanConfigManager instance = new ScanConfigManager();
    }
}
