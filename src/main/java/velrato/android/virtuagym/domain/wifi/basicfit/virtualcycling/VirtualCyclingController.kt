/*
 * The controller holds an optional Listener, the Android Context, a resource retriever, an
 * external action handler and a Wi-Fi connect interactor, all injected except the listener.
 * VirtualCyclingControllerConnectToVirtualCyclingClosure reads the listener and the external
 * action handler from here. It turns Wi-Fi callbacks into the four Listener events.
 */
package velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling

import android.content.Context

import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.data.wifi.WifiConnectInteractor

import javax.inject.Inject

/**
 * Controller for virtual cycling Wi-Fi connectivity. Connection state changes are passed on to
 * the installed listener.
 */
class VirtualCyclingController @Inject constructor() {

    interface Listener {
        fun onConnecting()
        fun onConnected()
        fun onConnectionFailed()
        fun onDisconnected()
    }

    /**
     * When this is null, the closure's safe calls drop every connection event without error.
     */
    var listener: Listener? = null

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    @Inject
    lateinit var wifiConnectInteractor: WifiConnectInteractor

    companion object
}
