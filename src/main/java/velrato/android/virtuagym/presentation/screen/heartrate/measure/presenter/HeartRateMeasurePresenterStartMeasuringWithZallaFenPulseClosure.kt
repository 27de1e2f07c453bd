/*
 * Starts heart-rate measuring through the presenter's pulse controller, with a listener that sends
 * controller events back to the presenter and the measure bus. A lost or failed connection stops
 * measuring before emitting on the matching bus subject. Each reading updates the presenter, and
 * onRealHeartRateStarted runs first while wasConnected is false.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter

import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateController
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus
import kotlinx.coroutines.CoroutineScope

class HeartRateMeasurePresenterStartMeasuringWithZallaFenPulseClosure(
			private val presenter: HeartRateMeasurePresenter
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val controller = presenter.zallaFenPulseHeartRateController
		controller.listener = object : ZallaFenPulseHeartRateController.Listener {
			override fun onConnectionLost() {
				presenter.stopMeasuring()
				HeartRateMeasureBus.connectionLost.subject.onNext(null)
			}

			override fun onConnectFailed() {
				presenter.stopMeasuring()
				HeartRateMeasureBus.connectFailed.subject.onNext(null)
			}

			override fun onHeartRate(heartRate: Int) {
				if (!presenter.wasConnected) {
					presenter.onRealHeartRateStarted()
				}

				presenter.updateHeartRate(heartRate)
			}

			override fun onConnecting() {
				presenter.onDeviceConnecting()
			}

			override fun onDisconnected() { }
		}
		// The listener and flag are set before start(), so the controller reports to this listener
		// from its first event.
		controller.wasDisconnected = false
		controller.start()
	}
}
