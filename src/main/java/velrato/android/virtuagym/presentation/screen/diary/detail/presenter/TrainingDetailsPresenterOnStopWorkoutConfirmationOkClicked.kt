package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

/**
 * Heart-rate measuring stops before the workout is cleared and its icon refreshed.
 */
internal suspend fun TrainingDetailsPresenter.onStopWorkoutConfirmationOkClicked() {
    zallaFenHeartRateInteractor.stopMeasuringHeartRateBondedDevice()
    view.clearWorkout()
    view.updateWorkoutIcon()
}
