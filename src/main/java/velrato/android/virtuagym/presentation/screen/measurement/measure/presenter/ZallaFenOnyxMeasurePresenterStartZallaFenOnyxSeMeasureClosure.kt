package velrato.android.virtuagym.presentation.screen.measurement.measure.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that enables Bluetooth and starts an Onyx SE measurement.
 */
class ZallaFenOnyxMeasurePresenterStartZallaFenOnyxSeMeasureClosure(
        private val presenter: ZallaFenOnyxMeasurePresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the Onyx SE model. Nothing happens if Bluetooth cannot be enabled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.zallaFenOnyxSeMeasureModel.enableBluetoothAndMeasure()
    }
}
