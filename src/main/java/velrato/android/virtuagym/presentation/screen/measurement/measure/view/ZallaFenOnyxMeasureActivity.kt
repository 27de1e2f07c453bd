/*
 * Runs the screen that takes a measurement from up to two devices, Onyx and Onyx Se, and drives
 * each one only when the presenter reports a serial number for it. On resume it launches each
 * device's start closure in the presenter's scope. It also registers a bus listener that passes
 * readings back to the presenter. On pause it disconnects the Bluetooth side and drops those
 * listeners, so the two callbacks work as a pair. All state lives in the injected presenter.
 */
package velrato.android.virtuagym.presentation.screen.measurement.measure.view

import app.zallafen.measure.ZallaFenMeasurementAction
import android.os.Bundle
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.measurement.measure.presenter.ZallaFenOnyxMeasurePresenter
import velrato.android.virtuagym.presentation.screen.measurement.measure.presenter.ZallaFenOnyxMeasurePresenterStartZallaFenOnyxMeasureClosure
import velrato.android.virtuagym.presentation.screen.measurement.measure.presenter.ZallaFenOnyxMeasurePresenterStartZallaFenOnyxSeMeasureClosure
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_neo_health_onyx_measure.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class ZallaFenOnyxMeasureActivity : BaseActivity(), ZallaFenOnyxMeasurePresenter.View {

    @Inject
    lateinit var presenter: ZallaFenOnyxMeasurePresenter

    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        // This runs after super.finish() so the closing slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything reads presenter. It is a lateinit field, and reading
        // it earlier throws.
        Injector.getActivityComponent(this).injectZallaFenOnyxMeasureActivity(this)
        setContentView(R.layout.activity_neo_health_onyx_measure)
        toolbar.setTitle(R.string.device_measure_now)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        presenter
    }

    override fun onPause() {
        super.onPause()
        // The GATT connection is disconnected, closed and then nulled, so the controller keeps no
        // closed connection for the next resume. Bluetooth is then turned off through the enabler.
        presenter.zallaFenOnyxMeasureModel.zallaFenOnyxController.run {
            bluetoothGatt?.run {
                disconnect()
                close()
                bluetoothGatt = null
            }
            bluetoothEnabler.run {
                disableBluetooth()
            }
        }

        // The Se controller has no GATT handling here. Its side is stopped by ending device
        // discovery before Bluetooth is disabled.
        presenter.zallaFenOnyxSeMeasureModel.zallaFenOnyxSeController.run {
            stopDeviceDiscovery()
            bluetoothEnabler.run {
                disableBluetooth()
            }
        }
        // Dropping the bus listeners here pairs with the ones added in onResume, so listeners do
        // not pile up across resumes; clear() keeps the holder open for the next resume.
        presenter.subscriptions.clear()
    }

    companion object {
    }

    override fun onResume() {
        super.onResume()
        // Each device is checked on its own. With both serial numbers, two measurements start and
        // two listeners are added; with neither, only the screen view is tracked.
        if (presenter.zallaFenOnyx.hasSerialNumber()) {
            presenter.scope.launch(block = ZallaFenOnyxMeasurePresenterStartZallaFenOnyxMeasureClosure(presenter))
            // The Onyx device listens to the raw measurement event and the Se device to the
            // decoded one. Each forwards to the presenter through ZallaFenMeasurementAction with
            // its own integer argument.
            presenter.subscriptions.add(
                presenter.zallaFenOnyxMeasurementBus.listen(
                    ZallaFenOnyxMeasurementBus.zallaFenOnyxMeasurement,
                    ZallaFenMeasurementAction(presenter, 1)
                )
            )
        }
        if (presenter.zallaFenOnyxSe.hasSerialNumber()) {
            presenter.scope.launch(block = ZallaFenOnyxMeasurePresenterStartZallaFenOnyxSeMeasureClosure(presenter))
            presenter.subscriptions.add(
                presenter.zallaFenOnyxMeasurementBus.listen(
                    ZallaFenOnyxMeasurementBus.decodedZallaFenOnyxMeasurement,
                    ZallaFenMeasurementAction(presenter, 0)
                )
            )
        }

        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.NEO_HEALTH_ONYX_MEASURE)
    }

}
