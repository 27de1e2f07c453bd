/*
 * Forwards a click from the devices connections view to its presenter's navigator, which opens the
 * connection overview. The view must already hold a presenter with a navigator when the click
 * arrives.
 */
package app.devices.connections

import android.view.View
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsView

// Every selector value triggers the same presenter action.
class DevicesConnectionClickListener(val devicesConnectionsView: DevicesConnectionsView, val selector: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (this.selector) {
            0 -> {
                this.devicesConnectionsView.presenter.navigator.openConnectionOverview()
            }

            1 -> {
                this.devicesConnectionsView.presenter.navigator.openConnectionOverview()
            }

            else -> {
                this.devicesConnectionsView.presenter.navigator.openConnectionOverview()
            }

        }
    }
}
