package app.connection

import android.view.View
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionGoogleFitItemDelegateAdapter

/**
 * Mode 0 handles a tap on the disable control; any other value handles a tap on the sign-in
 * control.
 */
class ConnectionGoogleFitClickListener(private val holder: ConnectionGoogleFitItemDelegateAdapter.ViewHolder, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                holder.listener.onDisableClicked()
            }
            else -> {
                holder.listener.onSignInClicked()
            }
        }
    }
}
