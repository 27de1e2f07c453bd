/*
 * Performs one polling step while joining a target Wi-Fi SSID. If the device is on the target
 * SSID, it reports success. If more than 30 seconds have passed since the attempt started, it
 * resets and notifies the listener that the config was not found. Otherwise it looks at the first
 * Wi-Fi network and either re-enables the configured network or schedules another check.
 */
package app.wifi.retry

import android.net.NetworkCapabilities
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.wifi.WifiConnectInteractor

class WifiConnectTask(
    val mWifiConnectInteractor: WifiConnectInteractor,
    val mWifiAttemptStartTime: Long
) : Runnable {
    override fun run() {
        Logger.logWithTag("Wifi : ...", "WIFI")
        if (mWifiConnectInteractor.isConnectedToSsid()) {
            mWifiConnectInteractor.onConnectionSuccessful()
        } else if (System.currentTimeMillis() > mWifiAttemptStartTime + 30000L) {
            // Avoid retrying to connect forever - only give it 30 seconds
            Logger.logWithTag("Wifi : timeout reached", "WIFI")
            // The state is reset before the listener is told; if listener is null, nobody is
            // notified.
            mWifiConnectInteractor.reset()
            mWifiConnectInteractor.listener?.onConfigNotFound()
        } else {
            // Connected to another Wifi network: try again, otherwise keep polling
            var triggerNewConnectionAttempt = false
            for (network in mWifiConnectInteractor.connectivityManager.allNetworks) {
                val networkCapabilities =
                    mWifiConnectInteractor.connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                    val currentNetworkSsid =
                        mWifiConnectInteractor.wifiManager.connectionInfo.ssid
                    // The current SSID is compared against the target wrapped in double quotes, so
                    // a target of Gym must appear as "Gym" with the quotes.
                    if (currentNetworkSsid != '"'.toString() + mWifiConnectInteractor.ssid + '"') {
                        Logger.logWithTag(
                            "Wifi : trying to connect to : $currentNetworkSsid", "WIFI"
                        )
                        triggerNewConnectionAttempt = true
                    }
                    // Only the first network with Wi-Fi transport is examined.
                    break
                }
            }

            // Try to connect again
            if (triggerNewConnectionAttempt) {
                Logger.logWithTag("Wifi : retry connecting to wifi", "WIFI")
                mWifiConnectInteractor.enableConfiguredNetwork()
            } else {
                // This branch is also reached when no network has Wi-Fi transport. Passing the
                // original start time keeps the 30-second limit measured from the first attempt,
                // not from this check.
                mWifiConnectInteractor.scheduleConnectionCheck(mWifiAttemptStartTime)
            }
        }
    }
}
