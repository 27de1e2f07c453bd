/*
 * After the device disconnects, removes the progress notification through the base class, then
 * opens the result screen with a draft built from the activity, the heart rates prepared for
 * upload and the connected model.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter

class HeartRateMeasurePresenterGoToResultScreenClosure(presenter: HeartRateMeasurePresenter) : HeartRateMeasurePresenter.BLEDisconnectListener(presenter) {
    override fun onDisconnected() {
        super.onDisconnected()

        val draftFactory = presenter.heartRateMeasurementDraftFactory
        // The activity info must already be loaded, or this assertion throws.
        val activityInfo = presenter.model.activityInfo!!
        val heartRates = presenter.heartRateSquasher.prepareHeartRateValuesForUploading()
        val connectedModel = presenter.model.detectConnectedModel()

        val data = draftFactory.create(activityInfo, heartRates, connectedModel)
        presenter.navigator.navigateToHeartRateMeasureResultWithDraftData(data)
    }
}
