package app.connection

import android.view.View
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionDeviceItemDelegateAdapter

/**
 * Mode picks the action: 0 opens the device, 1 connects, and any other value disconnects.
 */
class ConnectionDeviceClickListener(private val deviceAdapter: ConnectionDeviceItemDelegateAdapter, private val holder: ConnectionDeviceItemDelegateAdapter.ViewHolder, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The item is read from the holder at click time, so a recycled holder reports the
                // item it shows now.
                deviceAdapter.listener.onDeviceClicked(holder.item)
            }
            1 -> {
                deviceAdapter.listener.onConnectClicked(holder.item)
            }
            else -> {
                deviceAdapter.listener.onDisconnectClicked(holder.item)
            }
        }
    }
}
