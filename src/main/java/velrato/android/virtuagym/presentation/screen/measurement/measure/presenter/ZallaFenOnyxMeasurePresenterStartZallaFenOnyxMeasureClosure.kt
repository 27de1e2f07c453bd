package velrato.android.virtuagym.presentation.screen.measurement.measure.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that enables Bluetooth and starts an Onyx measurement.
 */
class ZallaFenOnyxMeasurePresenterStartZallaFenOnyxMeasureClosure(
        private val presenter: ZallaFenOnyxMeasurePresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the plain Onyx model. Nothing happens if Bluetooth cannot be enabled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.zallaFenOnyxMeasureModel.enableBluetoothAndMeasure()
    }
}
