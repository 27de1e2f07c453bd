/*
 * Runs one of three presenter actions, picked by the integer code given at construction, whenever
 * the Rx action fires. Code 0 starts a virtual cycling connection, code 1 resumes the view, and
 * any other code joins Meraki Wi-Fi. Both connection paths attach a presenter closure as listener
 * before connecting.
 */
package app.homepresenter

import velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling.VirtualCyclingControllerConnectToVirtualCyclingClosure
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenterConnectToMerakiWifiClosure
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenterConnectToVirtualCyclingClosure
import velrato.android.virtuagym.pro.sportgooi.R
import rx.functions.Action1

class HomePresenterActionListener(private val presenter: HomePresenter, private val action: Int) : Action1<Any?> {

    /**
     * The emitted value o is ignored; only the stored action code decides what runs.
     */
    override fun call(o: Any?) {
        when (action) {
            0 -> {
                val controller = presenter.virtualCyclingController
                // The listener is set before connecting so that any callback from this attempt
                // reaches the presenter.
                controller.listener = HomePresenterConnectToVirtualCyclingClosure(presenter)
                // Connect to the cycling Wi-Fi only when the companion app is installed, otherwise offer the app
                if (controller.externalActionHandler.isPackageInstalled(controller.context, "com.myeentertainment.appaudio")) {
                    val ssid = controller.resourceRetriever.getString(R.string.virtual_cycling_ssid)
                    // This closure wraps the controller, not the presenter, so the connect result
                    // returns to the controller first.
                    controller.wifiConnectInteractor.connect(ssid, "", false, VirtualCyclingControllerConnectToVirtualCyclingClosure(controller))
                } else {
                    controller.externalActionHandler.openStoreListing("com.myeentertainment.appaudio")
                }
            }
            1 -> presenter.onViewResumed()
            else -> {
                // Every code other than 0 and 1, including negative ones, lands here.
                val merakiInteractor = presenter.merakiWifiInteractor
                merakiInteractor.listener = HomePresenterConnectToMerakiWifiClosure(presenter)
                // Pro users get the pro SSID and key, and all others get the standard pair; both
                // are read from resources on each call.
                if (merakiInteractor.userDetails.isPro) {
                    merakiInteractor.connect(merakiInteractor.resourceRetriever.getString(R.string.wifi_ssid_pro), merakiInteractor.resourceRetriever.getString(R.string.wifi_wpa_key_pro))
                } else {
                    merakiInteractor.connect(merakiInteractor.resourceRetriever.getString(R.string.wifi_ssid), merakiInteractor.resourceRetriever.getString(R.string.wifi_wpa_key))
                }
            }
        }
    }

}
