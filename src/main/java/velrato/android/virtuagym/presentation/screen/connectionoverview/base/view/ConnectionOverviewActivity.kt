/*
 * Shows the user's device and service connections and routes row events to a presenter that
 * rebuilds the list. onCreate sets up the layout, injects adapter, presenter and dialog factory,
 * styles the toolbar and list, and installs listeners on the adapter. It then attaches this
 * activity as the view of the presenter and its Google Fit and ZallaFen sub-presenters. The
 * presenter sends rows back through showItems. onResume subscribes to two bus events that each
 * trigger refreshItems, and onPause clears them, so those events refresh the list only while the
 * screen is resumed.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.recyclerview.widget.LinearLayoutManager

import app.cardio.DialogShower
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyNavigationBarPadding
import velrato.android.common.extensions.applyStatusBarPadding
import velrato.android.common.extensions.applyToolbarOffset
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionListItem
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.presenter.GoogleFitConnectionOverviewPresenterEnableGoogleFitClosure
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.ZallaFenBus
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionListItem
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.OnyxSeDeviceScannerDialog
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.activity_connection_overview.*

import javax.inject.Inject

class ConnectionOverviewActivity : BaseActivity(), ConnectionOverviewPresenter.View {

    @Inject
    lateinit var adapter: ConnectionOverviewAdapter

    @Inject
    lateinit var presenter: ConnectionOverviewPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connection_overview)

        // Injection has to run before the adapter, presenter or dialogFactory are touched below,
        // because reading a lateinit property first would throw.
        Injector.getActivityComponent(this).injectConnectionOverviewActivity(this)

        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having installed the toolbar as the action bar.
        supportActionBar!!.setTitle(R.string.my_devices)
        displayBackArrow(toolbar)
        toolbar.applyStatusBarPadding()
        connection_list.applyToolbarOffset(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        connection_list.layoutManager = LinearLayoutManager(this)
        // The content_spacing dimension is truncated to whole pixels before it is passed to the
        // decoration.
        val spacing = resources.getDimension(R.dimen.content_spacing).toInt()
        connection_list.addItemDecoration(
            VerticalSpaceItemDecoration(
                spacing
            )
        )

        // Only ZallaFen items react to card, button and toggle events; other item types are
        // ignored.
        adapter.deviceItemListener = object : ConnectionDeviceItemDelegateAdapter.Listener {

            // A card tap and a right-button tap take the same path, both calling onDeviceClicked
            // with the row's device.
            override fun onCardClicked(item: ConnectionListItem) {
                if (item is ZallaFenConnectionListItem) {
                    presenter.zallaFenPresenter.onDeviceClicked(item.device)
                }
            }

            override fun onLeftButtonClicked(item: ConnectionListItem) {
                if (item is ZallaFenConnectionListItem) {
                    // The devices keep their shop (buy) URL under macAddress.
                    presenter.zallaFenPresenter.navigator.openShop(item.device.macAddress)
                }
            }

            override fun onRightButtonClicked(item: ConnectionListItem) {
                if (item is ZallaFenConnectionListItem) {
                    presenter.zallaFenPresenter.onDeviceClicked(item.device)
                }
            }

            // For an available device, switching on asks for location permissions, while switching
            // off deletes the stored preference keys for that device model. Both cases end in a
            // list refresh.
            override fun onEnabledChanged(item: ConnectionListItem, enabled: Boolean) {
                if (item is ZallaFenConnectionListItem) {
                    if (item.device.isAvailable) {
                        val zallaFenPresenter = presenter.zallaFenPresenter
                        val device = item.device
                        if (enabled) {
                            // The lambda is the grant callback, so onLocationPermissionGranted
                            // runs with the device captured when the toggle changed.
                            zallaFenPresenter.permissionRequester.requestPermissions(
                                arrayOf(
                                    "android.permission.ACCESS_COARSE_LOCATION",
                                    "android.permission.ACCESS_FINE_LOCATION"
                                )
                            ) { zallaFenPresenter.onLocationPermissionGranted(device) }
                        } else {
                            // forget the bonded device
                            val bondInteractor = zallaFenPresenter.model.zallaFenBondInteractor
                            // Each model clears its own name and mac_address keys. PULSE clears
                            // only mac_address. GO also sends the stop-service intent and clears
                            // last_sync. Any other model removes nothing.
                            when (device.model) {
                                ZallaFenDevice.Model.ONYX -> {
                                    VelratoAppBase.prefs.remove("device.neo_health_onyx.name")
                                    VelratoAppBase.prefs.remove("device.neo_health_onyx.mac_address")
                                }
                                ZallaFenDevice.Model.ONYX_SE -> {
                                    VelratoAppBase.prefs.remove("device.neo_health_onyx_se.name")
                                    VelratoAppBase.prefs.remove("device.neo_health_onyx_se.mac_address")
                                }
                                ZallaFenDevice.Model.GO -> {
                                    val zallaFenGoController = bondInteractor.zallaFenGoController
                                    val intent = zallaFenGoController.createStopServiceIntent()
                                    // The stop intent is started on the controller's own context
                                    // rather than on this activity.
                                    zallaFenGoController.context.startService(intent)
                                    VelratoAppBase.prefs.remove("device.neo_health_go.name")
                                    VelratoAppBase.prefs.remove("device.neo_health_go.mac_address")
                                    VelratoAppBase.prefs.remove("device.neo_health_go.last_sync")
                                }
                                ZallaFenDevice.Model.PULSE -> {
                                    VelratoAppBase.prefs.remove("device.neo_health_pulse.mac_address")
                                }
                                else -> {
                                }
                            }
                        }
                        // When switching off, the refresh is posted to run 200 ms later on this
                        // thread's looper, after the preference removals and the current callback
                        // have finished.
                        if (enabled) {
                            presenter.refreshItems()
                        } else {
                            Handler().postDelayed({ presenter.refreshItems() }, 200L)
                        }
                    } else {
                        // For a device reported as unavailable, the toggle only shows the need-BLE
                        // message and rebuilds the list; no permissions or preferences are
                        // touched.
                        presenter.view.showProgressMessage(R.string.unable_to_connect, R.string.error_need_ble_support_to_connect)
                        presenter.refreshItems()
                    }
                }
            }
        }

        adapter.googleFitItemListener = object : ConnectionGoogleFitItemDelegateAdapter.Listener {
            override fun onSignInClicked() {
                val googleFitPresenter = presenter.googleFitPresenter
                // The closure wraps the Google Fit presenter and is handed to connect.
                googleFitPresenter.googleFitInteractor.connect(GoogleFitConnectionOverviewPresenterEnableGoogleFitClosure(googleFitPresenter))
            }

            override fun onTipClicked() {
                presenter.googleFitPresenter.googleFitInteractor.showTip()
                // After the tip has been shown once, the google_fit.tip_enabled flag is stored as
                // false.
                VelratoAppBase.prefs.putBoolean("google_fit.tip_enabled", false)
            }

            override fun onDisableClicked() {
                presenter.googleFitPresenter.googleFitInteractor.disconnect()
                // The list is rebuilt right after disconnecting, so the Google Fit row reflects
                // the new state.
                presenter.refreshItems()
            }
        }

        connection_list.adapter = adapter
        connection_list.applyNavigationBarPadding()

        // The view is assigned before the first refreshItems call, so items produced by that call
        // can reach showItems.
        presenter.view = this
        presenter.refreshItems()

        // The sub-presenters receive their view only after that first refresh call.
        presenter.googleFitPresenter.view = this
        presenter.zallaFenPresenter.view = this
    }

    override fun showItems(items: List<ListItem>) {
        // Each call replaces the adapter's whole item list with the presenter's latest rows.
        adapter.setItems(items)
    }

    override fun onResume() {
        super.onResume()
        // A scanner-dialog cancel event triggers a refresh on the main thread.
        presenter.subscriptions.add(
            presenter.zallaFenBus.subscribeOnMainThread(ZallaFenBus.scannerDialogCancelledObservable, Action1<Any?> { presenter.refreshItems() })
        )
        // When the Go packet queue empties, the list is refreshed, with delivery switched to the
        // main thread.
        presenter.subscriptions.add(
            ZallaFenGoServiceBus.sZallaFenGoPacketQueueEmptyObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { presenter.refreshItems() }
        )
        // The list is refreshed and the screen is tracked on every resume, not only on the first.
        presenter.refreshItems()
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.CONNECTION_OVERVIEW)
    }

    override fun onPause() {
        super.onPause()
        // Both collections are cleared here because onResume adds fresh subscriptions each time;
        // without this, every pause and resume cycle would stack another set of refresh listeners.
        presenter.subscriptions.clear()
        presenter.googleFitPresenter.subscriptions.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Let the Google Fit helper handle the result for us as well
        presenter.googleFitPresenter.googleFitInteractor.onActivityResult(requestCode, resultCode)
    }

    override fun showErrorMessage(titleResId: Int, messageResId: Int) {
        // Errors appear as a prompt dialog built by the injected factory.
        dialogFactory.getPromptDialog(titleResId, messageResId).show()
    }

    override fun showBleScanner(dialog: BLEDeviceScannerDialog) {
        dialog.show()
    }

    override fun showOnyxSeScanner(dialog: OnyxSeDeviceScannerDialog) {
        dialog.show()
    }

    override fun showProgressMessage(titleResId: Int, messageResId: Int) {
        // Unlike showErrorMessage, this goes through DialogShower with the same factory.
        DialogShower.showDialog(titleResId, dialogFactory, messageResId)
    }

    override fun showLoading() {
        // No loading indicator is shown; this call only asks the presenter to rebuild the items.
        presenter.refreshItems()
    }

    override fun finish() {
        super.finish()
        // The transition override follows super.finish() so that this custom slide-out animation
        // is used when the screen closes.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object
}
