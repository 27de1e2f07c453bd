/*
 * This callback closes the current activity and then opens the progress tracker for the "weight"
 * metric. It does nothing with the Int it receives.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.presenter

class ZallaFenOnyxMeasurementPresenterSaveMeasurementSubscriptionClosure(private val presenter: ZallaFenOnyxMeasurementPresenter) : (Int) -> Unit {
    override fun invoke(result: Int) {
        presenter.navigator.closeActivity()
        presenter.navigator.openFitnessProgressTracker("weight")
    }
}
