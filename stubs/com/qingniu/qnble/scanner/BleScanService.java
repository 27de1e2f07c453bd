// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.qnble.scanner;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The SDK's scan service. The vendor's scanning engine is not served, so this plain stand-in only
 * announces the start and stop of a scan (with its scan id) to the app's scan receivers.
 */
public final class BleScanService {
    public static final String ACTION_START_SCAN = "action_start_scan";
    public static final String ACTION_STOP_SCAN = "action_stop_scan";
    public static final String EXTRA_SCAN_ID = "extra_scan_id";

    private BleScanService() {}

    public static void startScan(Context context, String scanId) {
        send(context, ACTION_START_SCAN, scanId);
    }

    public static void stopScan(Context context, String scanId) {
        send(context, ACTION_STOP_SCAN, scanId);
    }

    private static void send(Context context, String action, String scanId) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_SCAN_ID, scanId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
