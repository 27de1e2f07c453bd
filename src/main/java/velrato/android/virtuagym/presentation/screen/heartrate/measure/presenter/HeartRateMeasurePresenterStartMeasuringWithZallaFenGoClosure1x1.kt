/*
 * Forwards the GO controller's callbacks to the presenter and HeartRateMeasureBus: connecting and
 * connection loss only reach the bus, a failed connect opens the enable-Bluetooth prompt,
 * measuring start marks the device connected, and each heart rate goes through handleHeartRate.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter

import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoHeartRateController

class HeartRateMeasurePresenterStartMeasuringWithZallaFenGoClosure1x1(private val presenter: HeartRateMeasurePresenter) : ZallaFenGoHeartRateController.Listener {
    override fun onConnecting() {
        HeartRateMeasureBus.startSubject.onNext(null)
    }

    override fun onConnectFailed() {
        presenter.handleConnectFailed()
    }

    override fun onMeasuringStarted() {
        presenter.handleMeasuringStarted()
    }

    override fun onHeartRate(heartRate: Int) {
        presenter.handleHeartRate(heartRate)
    }

    override fun onConnectionLost() {
        HeartRateMeasureBus.stopSubject.onNext(null)
    }

    /**
     * A disconnect reported to this listener triggers nothing.
     */
    override fun onDisconnected() {}
}
