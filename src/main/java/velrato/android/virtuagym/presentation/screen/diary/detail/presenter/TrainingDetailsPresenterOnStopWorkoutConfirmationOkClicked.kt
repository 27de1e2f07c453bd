package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

/**
 * Heart-rate measuring stops before the heart rate box is hidden and the screen closes.
 */
internal suspend fun TrainingDetailsPresenter.onStopWorkoutConfirmationOkClicked() {
    zallaFenHeartRateInteractor.stopMeasuringHeartRateBondedDevice()
    view.hideHeartRate()
    view.closeScreen()
}
