/*
 * Adapts WifiConnectInteractor.Listener callbacks to the controller's Listener. It reads
 * controller.listener afresh on every callback, so swapping the listener redirects later events.
 * onNetwork opens an external app through the controller's handler.
 */
package velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling

import android.net.Network

import velrato.android.virtuagym.data.wifi.WifiConnectInteractor

class VirtualCyclingControllerConnectToVirtualCyclingClosure(
    private val controller: VirtualCyclingController
) : WifiConnectInteractor.Listener {

    override fun onConnecting() {
        controller.listener?.onConnecting()
    }

    override fun onConfigNotFound() {
        controller.listener?.onConnected()
    }

    override fun onFailed() {
        controller.listener?.onConnectionFailed()
    }

    override fun onUnsupportedVersion() {
        controller.listener?.onDisconnected()
    }

    override fun onWifiDisabled() {
    }

    override fun onSuccess() {
    }

    /**
     * The network argument is never read, so the app is opened on every onNetwork call, even when
     * it is null.
     */
    override fun onNetwork(network: Network?) {
        // Open the companion audio app once the network is available
        controller.externalActionHandler.openApp("com.myeentertainment.appaudio")
    }
}
