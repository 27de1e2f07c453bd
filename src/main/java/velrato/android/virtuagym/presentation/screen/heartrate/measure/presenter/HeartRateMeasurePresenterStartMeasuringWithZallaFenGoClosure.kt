/*
 * Suspend function object that points the presenter's ZallaFenGo controller at a listener bound to
 * the presenter, clears its disconnected flag and then starts it.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter

import kotlinx.coroutines.CoroutineScope

class HeartRateMeasurePresenterStartMeasuringWithZallaFenGoClosure(
			private val presenter: HeartRateMeasurePresenter
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val controller = presenter.zallaFenGoHeartRateController
		controller.listener = HeartRateMeasurePresenterStartMeasuringWithZallaFenGoClosure1x1(presenter)
		controller.wasDisconnected = false
		controller.start()
	}
}
