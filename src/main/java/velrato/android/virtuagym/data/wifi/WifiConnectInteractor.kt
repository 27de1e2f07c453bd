/*
 * Connects the device to one Wi-Fi SSID, with an optional WPA passphrase, and reports progress
 * through a Listener. Below Android Q it first runs the location-settings task, then on the
 * handler it enables Wi-Fi, writes or updates a WifiConfiguration that outranks every saved one,
 * enables it, and posts a WifiConnectTask every 250 ms. On Q and later it submits a network
 * suggestion and listens for the post-connection broadcast instead. ssid, wpaKey and hiddenSsid
 * are set by connect and read by every later step, so connect must run first; reset clears only
 * the attempt state.
 */
package velrato.android.virtuagym.data.wifi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import comparators.GraphEntryValueComparator
import velrato.android.common.extensions.subscribeOnSuccessAndError
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.location.LocationSettingsController
import app.dispatch.DispatchRunnable
import java.util.Collections
import javax.inject.Inject
import java.util.concurrent.atomic.AtomicReference
import app.wifi.retry.WifiConnectTask
import app.transport.EmptyRunnable
import rx.Single
import rx.subscriptions.CompositeSubscription
import sync.subscribers.SyncTaskOnSubscribe

@SuppressLint("NewApi")
class WifiConnectInteractor @Inject constructor() {

    /**
     * onNetwork gets the Network matched by isConnectedToSsid on the legacy path, or null when the
     * Q suggestion broadcast arrives.
     */
    interface Listener {
        fun onUnsupportedVersion()
        fun onConnecting()
        fun onConfigNotFound()
        fun onFailed()
        fun onWifiDisabled()
        fun onSuccess()
        fun onNetwork(network: Network?)
    }

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var wifiManager: WifiManager
    @Inject
    lateinit var connectivityManager: ConnectivityManager
    @Inject
    lateinit var locationSettingsController: LocationSettingsController


    /**
     * Replaced on every connect, so callbacks from pending work go to the most recent caller.
     */
    var listener: Listener? = null

    var connectionCheckRunnable: Runnable? = null //check in interval if wifi is connected
    /**
     * Set true inside the posted configuration runnable and cleared by reset; while true, a repeat
     * connect to the same SSID starts nothing new.
     */
    var connecting = false
    /**
     * Set only when isConnectedToSsid finds a match; onConnectionSuccessful needs it non-null.
     */
    var network: Network? = null

    val subscriptions = CompositeSubscription()

    /**
     * Stored without quotes; quotes are added when comparing or writing configurations.
     */
    var ssid = ""
    var hiddenSsid = false
    var wpaKey = ""

    /**
     * Handler() with no Looper binds to the constructing thread's looper, so this object must be
     * created on a looper thread.
     */
    var handler = Handler()
    var wifiEnableRunnable: Runnable = EmptyRunnable.NOOP
    private var suggestionReceiver: BroadcastReceiver? = null


    fun connect(ssid: String, wpaKey: String, hiddenSsid: Boolean, listener: Listener) {
        // Captured before overwriting so the same-target check below can compare old and new SSID.
        val previousSsid = this.ssid
        this.ssid = ssid
        this.hiddenSsid = hiddenSsid
        this.wpaKey = wpaKey
        this.listener = listener

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // legacy scheme
            // Example: connect("Gym", ...) called twice while the first attempt is connecting
            // keeps the scheduled check instead of resetting it.
            if (connecting && ssid == previousSsid) {
                // do nothing, check for successful connection in progress
            } else {
                reset()
            }

            // Already on the SSID means immediate success, and onConnectionSuccessful then resets
            // the attempt.
            if (isConnectedToSsid()) {
                onConnectionSuccessful()
            } else {
                if (!connecting) {
                    subscriptions.clear()
                    Logger.logWithTag("Wifi : enabling location", "WIFI")
                    // Only an emitted true leads to configure; false is logged and the listener
                    // hears nothing.
                    subscriptions.add(Single.create(SyncTaskOnSubscribe<Boolean>(locationSettingsController)).subscribeOnSuccessAndError(onSuccess = { enabled ->
                        if (enabled) {
                            Logger.logWithTag("Wifi : enabling location successful", "WIFI")
                            configure()
                        } else {
                            Logger.logWithTag("Wifi : enabling location failed", "WIFI")
                        }
                    }))
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The Q path never turns Wi-Fi on itself; the caller must ask the user.
            if (!wifiManager.isWifiEnabled) {
                listener.onWifiDisabled()
                return
            }

            val builder = WifiNetworkSuggestion.Builder()
                    .setIsHiddenSsid(hiddenSsid)
                    .setSsid(ssid)
                    .setIsAppInteractionRequired(true)
            // Without a key the suggestion describes an open network.
            if (wpaKey.isNotEmpty()) {
                builder.setWpa2Passphrase(wpaKey)
            }
            val suggestion = builder.build()

            val suggestions = listOf(suggestion)
            // A duplicate status counts as success, so repeating connect with the same SSID still
            // reports onSuccess.
            val status = wifiManager.addNetworkSuggestions(suggestions)
            // Every status, success included, is recorded as a throwable through Logger.
            Logger.recordThrowable(NetworksSuggestionException("WifiManager addNetworkSuggestions result: $status"))
            // onSuccess fires as soon as the suggestion is accepted, not after a connection
            // exists; a rejected suggestion reports onFailed.
            if (status != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS &&
                    status != WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE) {
                this.listener?.onFailed()
                return
            }
            this.listener?.onSuccess()

            val intentFilter = IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)
            val broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (!intent.action.equals(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)) {
                        return
                    }
                    // The broadcast path has no Network object to hand over, hence null.
                    this@WifiConnectInteractor.listener?.onNetwork(null)
                }
            }
            // A new receiver is registered on every call; the one from the previous call is
            // unregistered first.
            suggestionReceiver?.let { context.unregisterReceiver(it) }
            suggestionReceiver = broadcastReceiver
            context.registerReceiver(broadcastReceiver, intentFilter)
        } else {
            listener.onUnsupportedVersion()
        }
    }

    /**
     * Enables Wi-Fi, then posts the configuration work so it runs on the handler after this call
     * returns.
     */
    private fun configure() {
        // wake up wifi
        Logger.logWithTag("Wifi : enabling wifi", "WIFI")
        wifiManager.isWifiEnabled = true
        val counter = AtomicReference<Int?>(0)
        // Drops a still-pending configuration runnable so only the newest one runs.
        handler.removeCallbacks(wifiEnableRunnable)
        wifiEnableRunnable = DispatchRunnable(this, {
            connecting = true
            listener?.onConnecting()

            Logger.logWithTag("Wifi : update wifi network config", "WIFI")
            // Looked up before adding so an existing entry's networkId can be reused below.
            val existingConfig = findConfigurationForSsid()

            //create configure
            val config = WifiConfiguration()
            config.SSID = "\"$ssid\""
            config.status = WifiConfiguration.Status.DISABLED

            // check max priority
            var amountOfConfigs = 0
            // Finds the highest saved priority; e.g. priorities 3 and 7 give 8 after the
            // increment, so the new config outranks all.
            for (config in wifiManager.configuredNetworks) {
                if (config.priority > amountOfConfigs) {
                    amountOfConfigs = config.priority
                }
            }
            amountOfConfigs++

            // priorities got too high: renumber all configurations in their current order
            if (amountOfConfigs >= 999999) {
                val configs = wifiManager.configuredNetworks
                Collections.sort<WifiConfiguration>(configs, GraphEntryValueComparator.instance)
                amountOfConfigs = configs.size
                if (amountOfConfigs > 0) {
                    for (i in 0 until amountOfConfigs) {
                        val suggestion = configs[i]
                        suggestion.priority = i
                        wifiManager.updateNetwork(suggestion)
                    }
                }
            }

            config.priority = amountOfConfigs
            config.hiddenSSID = hiddenSsid

            // Bitsets are cleared first so only the values set below remain allowed.
            config.allowedProtocols.clear()
            config.allowedKeyManagement.clear()
            config.allowedPairwiseCiphers.clear()
            config.allowedGroupCiphers.clear()
            config.allowedAuthAlgorithms.clear()

            //create wpa key
            if (wpaKey.isNotEmpty()) {
                // The passphrase is quoted as WifiConfiguration expects for an ASCII key; both WPA
                // and RSN with TKIP and CCMP are allowed.
                config.preSharedKey = "\"$wpaKey\""
                config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP) // RSN
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            } else {
                // An empty key yields an open network with no key management.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }

            // add the config if none exists yet, else update it
            if (existingConfig == null) {
                wifiManager.addNetwork(config)
            } else {
                // Reusing the networkId makes updateNetwork replace the saved entry instead of
                // adding a second one.
                config.networkId = existingConfig.networkId
                wifiManager.updateNetwork(config)
            }

            // The configuration is looked up again by SSID, so it must now be saved for enabling
            // to proceed.
            enableConfiguredNetwork()
        }, counter)
        handler.post(wifiEnableRunnable)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun enableConfiguredNetwork() {
        val config = findConfigurationForSsid()
        if (config != null) {
            Logger.logWithTag("Wifi : enable network ${config.SSID}", "WIFI")
            // Disconnects first, then enableNetwork with true asks the system to connect to this
            // entry.
            wifiManager.disconnect()
            wifiManager.enableNetwork(config.networkId, true)

            Logger.logWithTag("Wifi : start interval check for connection", "WIFI")
            // The start time is handed to the check task created in scheduleConnectionCheck.
            scheduleConnectionCheck(System.currentTimeMillis())
        } else {
            Logger.logWithTag("Wifi : no config found", "WIFI")
            // connecting stays true here, since no reset follows.
            listener?.onConfigNotFound()
        }
    }

    companion object

    val checkHandler = Handler()

    /**
     * The task is created once per attempt and reused; waitStarted is only read on creation, so
     * later calls keep the first timestamp while each call posts another 250 ms check.
     */
    fun scheduleConnectionCheck(waitStarted: Long) {
        if (connectionCheckRunnable == null) {
            connectionCheckRunnable = WifiConnectTask(this, waitStarted)
        }
        connectionCheckRunnable?.let { checkHandler.postDelayed(it, 250) }
    }

    fun onConnectionSuccessful() {
        Logger.logWithTag("Wifi : CONNECTION SUCCESSFUL!", "WIFI")
        // network!! relies on a preceding isConnectedToSsid that returned true, as in connect.
        listener?.onNetwork(network!!)
        reset()
    }

    /**
     * ssid, wpaKey, listener, wifiEnableRunnable and the suggestion receiver are left as they are.
     */
    fun reset() {
        subscriptions.clear()
        if (connectionCheckRunnable != null) {
            checkHandler.removeCallbacks(connectionCheckRunnable!!)
            connectionCheckRunnable = null
        }
        connecting = false
        network = null
    }

    @SuppressLint("MissingPermission")
    fun findConfigurationForSsid(): WifiConfiguration? {
        // Matches a saved SSID stored either quoted or bare; returns null when the list is null.
        return wifiManager.configuredNetworks?.find { it.SSID == ssid || it.SSID == "\"$ssid\"" }
    }

    @SuppressLint("MissingPermission")
    fun isConnectedToSsid(): Boolean {
        Logger.logWithTag("Wifi : -----------------------", "WIFI")

        if (!wifiManager.isWifiEnabled) {
            Logger.logWithTag("Wifi : no active wifi connection", "WIFI")
            return false
        }

        // The first network with Wi-Fi transport decides the result, and connectionInfo reports
        // the device's single Wi-Fi connection rather than that network; e.g. SSID Gym matches
        // "\"Gym\"".
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null) { // capabilities can be null
                // check if one of the active connections is a wifi
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    val connectionInfo = wifiManager.connectionInfo
                    val ssidString = connectionInfo.ssid
                    Logger.logWithTag("Wifi : ssid : $ssidString", "WIFI")

                    // SSID is surrounded with quotes
                    val surroundedSsid: String = "\"" + ssid + "\""

                    if (ssidString == surroundedSsid) {
                        this.network = network
                        return true
                    } else {
                        Logger.logWithTag("Wifi : connected to different network", "WIFI")
                        return false
                    }
                }
            }
        }
        Logger.logWithTag("Wifi : no active wifi connection", "WIFI")
        return false
    }

    /**
     * Wraps the suggestion status text so it can be passed to Logger.recordThrowable.
     */
    class NetworksSuggestionException(override val message: String) : Throwable(message)
}
