// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.qnble.scanner;

/** The settings of the SDK's scan; the app uses the defaults. */
public class ScanConfig {
    public static class ScanConfigBuilder {
        public ScanConfig build() {
            return new ScanConfig();
        }
    }
}
