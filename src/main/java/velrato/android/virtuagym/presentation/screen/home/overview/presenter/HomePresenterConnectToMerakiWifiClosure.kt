/*
 * Implements WifiConnectInteractor.Listener by turning each connection callback into a message on
 * the presenter's view, with the text looked up through the presenter's resourceRetriever. Every
 * callback reads presenter.view, so injectView must have been called on the presenter before any
 * callback arrives.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import android.net.Network
import velrato.android.virtuagym.data.wifi.WifiConnectInteractor
import velrato.android.virtuagym.pro.sportgooi.R

class HomePresenterConnectToMerakiWifiClosure(private val presenter: HomePresenter) : WifiConnectInteractor.Listener {
    override fun onSuccess() {
        presenter.view.showInfoMessage(presenter.resourceRetriever.getString(R.string.wifi_suggestion_created))
    }

    override fun onConnecting() {
        presenter.view.showProgressMessage(presenter.resourceRetriever.getString(R.string.wifi_connecting))
    }

    override fun onNetwork(network: Network?) {
        presenter.view.showErrorMessage(presenter.resourceRetriever.getString(R.string.wifi_connected))
    }

    override fun onFailed() {
        presenter.view.showConnected()
    }

    /**
     * Wi-Fi being off, an unsupported Android version and a missing configuration each end in an
     * error message with its own text.
     */
    override fun onWifiDisabled() {
        presenter.view.showErrorMessage(presenter.resourceRetriever.getString(R.string.wifi_please_enable))
    }

    override fun onUnsupportedVersion() {
        presenter.view.showErrorMessage(presenter.resourceRetriever.getString(R.string.feature_requires_android_5))
    }

    override fun onConfigNotFound() {
        presenter.view.showErrorMessage(presenter.resourceRetriever.getString(R.string.wifi_connection_error))
    }
}
