// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.utils;

import android.bluetooth.BluetoothAdapter;

/** The phone's own Bluetooth address. */
public final class MacUtils {
    private MacUtils() {}

    /** "AA:BB:CC:DD:EE:FF"; Android hides the real address from apps, giving 02:00:00:00:00:00, as without an adapter. */
    public static String getLocalMac() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String address = adapter == null ? null : adapter.getAddress();
        return address == null ? "02:00:00:00:00:00" : address;
    }
}
