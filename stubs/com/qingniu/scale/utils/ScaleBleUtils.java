// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
// The vendor's advertisement format (which bytes give a scale's broadcast type, model id and user count) is not served
// here: no advertisement is recognised as a scale's, so the app's scan finds none.
package com.qingniu.scale.utils;

import com.qingniu.qnble.scanner.ScanResult;

/** What a scale's advertisement tells of the scale. */
public final class ScaleBleUtils {
    private ScaleBleUtils() {}

    /** The scale's broadcast type (e.g. 120 broadcasting, 123 kitchen, 131 WSP scale), -1 when it is no scale of the SDK. */
    public static int getBroadcastType(ScanResult result) {
        return -1;
    }

    /** The scale's model id, looked up in the SDK's model list; null when the advertisement has none. */
    public static String getModeId(ScanResult result) {
        return null;
    }

    /** The number of users a WSP scale holds; 0 when it doesn't say. */
    public static int getMaxUserCount(ScanResult result) {
        return 0;
    }
}
