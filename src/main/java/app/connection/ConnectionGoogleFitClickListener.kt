package app.connection

import android.view.View
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionGoogleFitItemDelegateAdapter

/**
 * Mode 0 handles a tap on the row; any other value handles a tap on the connect control.
 */
class ConnectionGoogleFitClickListener(private val holder: ConnectionGoogleFitItemDelegateAdapter.ViewHolder, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                holder.listener.onItemClicked()
            }
            else -> {
                holder.listener.onConnectClicked()
            }
        }
    }
}
