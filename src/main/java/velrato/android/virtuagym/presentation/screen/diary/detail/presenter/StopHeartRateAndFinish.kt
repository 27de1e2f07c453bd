/*
 * Stops heart-rate measurement on the bonded device, then closes the screen.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

suspend fun TrainingDetailsPresenter.stopHeartRateAndFinish() {
    zallaFenHeartRateInteractor.stopMeasuringHeartRateBondedDevice()
    view.closeScreen()
}
