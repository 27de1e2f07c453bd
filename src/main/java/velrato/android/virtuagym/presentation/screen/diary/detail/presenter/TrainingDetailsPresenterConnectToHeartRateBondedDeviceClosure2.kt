/*
 * Listener that passes heart rate device events to the presenter and the view. Readings update the
 * presenter, readiness and connection update the header, and stopping clears the state and hides
 * the heart rate. A disconnect wakes a suspended caller through a shared continuation reference.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.virtuagym.pro.sportgooi.R
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ZallaFenHeartRateInteractor
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TrainingDetailsPresenterConnectToHeartRateBondedDeviceClosure2(private val presenter: TrainingDetailsPresenter, private val continuation: AtomicReference<Continuation<Boolean>?>) : ZallaFenHeartRateInteractor.Listener {
    override fun onHeartRateChanged(heartRate: Int) {
        presenter.updateHeartRate(heartRate)
    }

    override fun onDeviceReady(zallaFenDevice: ZallaFenDevice) {
        presenter.heartRateDeviceReady = true
        presenter.view.showHeartRateConnecting(R.string.connecting_device)
    }

    override fun onDeviceConnected() {
        presenter.clearHeartRateState()
        // Runs after clearHeartRateState, so the header shows whatever currentHeartRate holds
        // after the reset.
        presenter.view.showDeviceConnectedHeaderState(presenter.currentHeartRate)
    }

    override fun onDeviceDisconnected() {
        try {
            // When the reference holds null, nothing is resumed; otherwise the waiting caller
            // receives true.
            continuation.let {
                it.get()?.resume(true)
            }
        } catch (exception: Exception) { // calling resume more than once throws an exception
        }
    }

    override fun onMeasuringStopped() {
        presenter.clearHeartRateState()
        presenter.view.hideHeartRate()
    }
}
