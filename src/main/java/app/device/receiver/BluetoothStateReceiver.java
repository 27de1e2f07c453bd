/*
 * Reads the adapter state extra from each broadcast into a local, defaulting to -1 when absent.
 */
package app.device.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//eg : Bluetooth opened or closed
public class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intent must be non-null here.
        int value = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
    }
}
