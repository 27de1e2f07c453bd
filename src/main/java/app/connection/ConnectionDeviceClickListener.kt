package app.connection

import android.view.View
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionDeviceItemDelegateAdapter

/**
 * Mode picks the action: 0 is the device card, 1 the right (connect) button, and any other value
 * the left button.
 */
class ConnectionDeviceClickListener(private val deviceAdapter: ConnectionDeviceItemDelegateAdapter, private val holder: ConnectionDeviceItemDelegateAdapter.ViewHolder, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The item is read from the holder at click time, so a recycled holder reports the
                // item it shows now.
                deviceAdapter.listener.onCardClicked(holder.item)
            }
            1 -> {
                deviceAdapter.listener.onRightButtonClicked(holder.item)
            }
            else -> {
                deviceAdapter.listener.onLeftButtonClicked(holder.item)
            }
        }
    }
}
