package app.scale.util;

import com.qingniu.qnble.scanner.ScanResult;

/**
 * Which scanned scales the SDK treats as one fixed model (code "0334") whatever model their
 * advertisement gives.
 */
public class BroadcastFilter {
    /**
     * The app names no such scale: none is.
     */
    public static boolean isFixedModelDevice(ScanResult result) {
        return false;
    }
}
