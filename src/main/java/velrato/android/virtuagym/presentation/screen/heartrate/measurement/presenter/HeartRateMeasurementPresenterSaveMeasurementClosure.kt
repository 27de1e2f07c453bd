/*
 * Parses the heart rates that the view holds as JSON and saves them with the presenter's
 * activityInformation. It then shows the saved activity and closes the screen through finish2.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter

import kotlinx.coroutines.CoroutineScope

class HeartRateMeasurementPresenterSaveMeasurementClosure(
    private val presenter: HeartRateMeasurementPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val heartRates = presenter.heartRateJsonParser.parseHeartRates(presenter.view.heartRateJson)

        // Needs activityInformation to be set already; if this call throws, the screen is not
        // closed.
        presenter.model.save(presenter.activityInformation, heartRates)
        presenter.view.showSavedActivity(presenter.activityInformation)

        presenter.view.finish2()
    }
}
