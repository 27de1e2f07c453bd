/*
 * Implements VirtualCyclingController.Listener for the home presenter. Each connection state
 * becomes a view message, with text from the presenter's resourceRetriever, so the presenter needs
 * its view injected before the controller reports anything.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling.VirtualCyclingController
import velrato.android.virtuagym.pro.sportgooi.R

class HomePresenterConnectToVirtualCyclingClosure(private val presenter: HomePresenter) : VirtualCyclingController.Listener {
    override fun onConnecting() {
        presenter.view.showProgressMessage(presenter.resourceRetriever.getString(R.string.connecting))
    }

    override fun onConnected() {
        presenter.view.showErrorMessage(presenter.resourceRetriever.getString(R.string.virtual_cycling_connection_failed))
    }

    override fun onConnectionFailed() {
        presenter.view.showConnected()
    }

    override fun onDisconnected() {
        presenter.view.showErrorMessage(presenter.resourceRetriever.getString(R.string.feature_requires_android_5))
    }
}
