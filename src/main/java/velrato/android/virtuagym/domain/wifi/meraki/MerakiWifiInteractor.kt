/*
 * Starts a Wi-Fi connection through WifiConnectInteractor with the given SSID and WPA key. The
 * installed listener receives that attempt's callbacks. Set listener before calling connect.
 */
package velrato.android.virtuagym.domain.wifi.meraki

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.data.wifi.WifiConnectInteractor

import javax.inject.Inject

class MerakiWifiInteractor @Inject constructor() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var wifiConnectInteractor: WifiConnectInteractor

    var listener: WifiConnectInteractor.Listener? = null

    /**
     * Attempt to connect to the given network. Does nothing when no listener is installed.
     */
    fun connect(ssid: String, wpaKey: String) {
        // The listener is read once and passed on as `it`. Reassigning the property later does not
        // change where this attempt reports.
        listener?.let {
            wifiConnectInteractor.connect(ssid, wpaKey, true, it)
        }
    }
}
